/*
 * Stand-in for the Paho Android service client (info.mqtt.android.service.MqttAndroidClient, hannesa2 fork).
 * It hands the work to the Paho Java client (org.eclipse.paho.client.mqttv3.MqttAsyncClient) and, as the
 * Android service does, reports every callback and action result on the main thread.
 */
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttToken;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient {
    private static final String TAG = "MqttAndroidClient";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String serverURI;
    private final String clientId;
    private MqttAsyncClient client;
    private MqttCallback callback;

    /**
     * This stub ignores the context and creates an in-memory Paho client on connect, whereas the
     * service client uses the context to bind to its Android service, which holds the connection.
     */
    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        this.serverURI = serverURI;
        this.clientId = clientId;
    }

    public synchronized boolean isConnected() {
        return client != null && client.isConnected();
    }

    public synchronized void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    /** A closed client is opened again, as the service does on a new connect. */
    public synchronized IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener listener) {
        Relay relay = new Relay(listener);
        try {
            if (client == null) {
                client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
                client.setCallback(new MainThreadCallback());
            }
            return client.connect(options, userContext, relay);
        } catch (MqttException e) {
            relay.onFailure(null, e);
            // After reporting the failure to the listener, this stub returns null here, as
            // publish, subscribe and unsubscribe also do on failure, whereas the service client
            // returns a token in these cases.
            return null;
        }
    }

    public synchronized IMqttDeliveryToken publish(String topic, MqttMessage message, Object userContext, IMqttActionListener listener) {
        Relay relay = new Relay(listener);
        try {
            return openClient().publish(topic, message, userContext, relay);
        } catch (MqttException e) {
            relay.onFailure(null, e);
            return null;
        }
    }

    public synchronized IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener listener) {
        Relay relay = new Relay(listener);
        try {
            return openClient().subscribe(topic, qos, userContext, relay);
        } catch (MqttException e) {
            relay.onFailure(null, e);
            return null;
        }
    }

    public synchronized IMqttToken unsubscribe(String topic, Object userContext, IMqttActionListener listener) {
        Relay relay = new Relay(listener);
        try {
            return openClient().unsubscribe(topic, userContext, relay);
        } catch (MqttException e) {
            relay.onFailure(null, e);
            return null;
        }
    }

    /** The returned token reports to the listener given later with setActionCallback. */
    public synchronized IMqttToken disconnect() {
        Relay relay = new Relay(null);
        try {
            openClient().disconnect(null, relay);
        } catch (MqttException e) {
            relay.onFailure(null, e);
        }
        // Only setActionCallback is tied to the disconnect in this stub, so the token's other
        // methods, such as isComplete and waitForCompletion, do not follow it, whereas the service
        // client's token tracks the disconnect.
        return new MqttToken(clientId) {
            @Override
            public void setActionCallback(IMqttActionListener listener) {
                relay.setTarget(listener);
            }
        };
    }

    public synchronized void close() {
        if (client == null) {
            return;
        }
        try {
            client.close();
        } catch (MqttException e) {
            Log.w(TAG, "close", e);
        }
        client = null;
    }

    private MqttAsyncClient openClient() throws MqttException {
        if (client == null) {
            throw new MqttException(MqttException.REASON_CODE_CLIENT_CLOSED);
        }
        return client;
    }

    /** Hands an action's result to its listener on the main thread, whenever that listener is given. */
    private final class Relay implements IMqttActionListener {
        private IMqttActionListener target;
        private boolean done;
        private IMqttToken token;
        private Throwable failure;

        Relay(IMqttActionListener target) {
            this.target = target;
        }

        synchronized void setTarget(IMqttActionListener target) {
            this.target = target;
            if (done) {
                deliver();
            }
        }

        @Override
        public synchronized void onSuccess(IMqttToken asyncActionToken) {
            complete(asyncActionToken, null);
        }

        @Override
        public synchronized void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            complete(asyncActionToken, exception);
        }

        private void complete(IMqttToken asyncActionToken, Throwable exception) {
            done = true;
            token = asyncActionToken;
            failure = exception;
            deliver();
        }

        private void deliver() {
            final IMqttActionListener listener = target;
            if (listener == null) {
                return;
            }
            final IMqttToken resultToken = token;
            final Throwable resultFailure = failure;
            mainHandler.post(() -> {
                if (resultFailure == null) {
                    listener.onSuccess(resultToken);
                } else {
                    listener.onFailure(resultToken, resultFailure);
                }
            });
        }
    }

    /** Hands the Paho client's events to the callback last set, on the main thread. */
    private final class MainThreadCallback implements MqttCallbackExtended {
        private MqttCallback current() {
            synchronized (MqttAndroidClient.this) {
                return callback;
            }
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            mainHandler.post(() -> {
                MqttCallback target = current();
                if (target instanceof MqttCallbackExtended) {
                    ((MqttCallbackExtended) target).connectComplete(reconnect, serverURI);
                }
            });
        }

        @Override
        public void connectionLost(Throwable cause) {
            mainHandler.post(() -> {
                MqttCallback target = current();
                if (target != null) {
                    target.connectionLost(cause);
                }
            });
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            mainHandler.post(() -> {
                MqttCallback target = current();
                if (target == null) {
                    return;
                }
                try {
                    target.messageArrived(topic, message);
                } catch (Exception e) {
                    Log.w(TAG, "messageArrived", e);
                }
            });
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            mainHandler.post(() -> {
                MqttCallback target = current();
                if (target != null) {
                    target.deliveryComplete(token);
                }
            });
        }
    }
}
