/*
 * Binder IPC contract with one call that returns a title string for a start and end time, a path,
 * a file name and three further strings. Stub is the receiving side: onTransact unpacks
 * transaction code 1 and calls the implementor's getTrackTitle. Proxy is the calling side: it
 * writes the same arguments in the same order and reads back the result. asInterface returns the
 * local object directly when the binder lives in this process, and otherwise wraps the binder in a
 * Proxy. Both sides must agree on the descriptor string and on the argument order.
 */
package com.norvirex.streaming.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAudioPlayerService extends IInterface {
    String getTrackTitle(int startTime, int endTime, String path, String fileName, String signature, String token, String eventId) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IAudioPlayerService {
        public Stub() {
            // Registering under the descriptor lets queryLocalInterface find this object in the
            // same process, so asInterface can skip marshalling.
            attachInterface(this, "com.norvirex.streaming.service.IAudioPlayerService");
        }

        public static IAudioPlayerService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface("com.norvirex.streaming.service.IAudioPlayerService");
            // A same-process implementation is called directly, with no Parcel traffic.
            if (((iInterface != null) && (iInterface instanceof IAudioPlayerService))) {
                return ((IAudioPlayerService) iInterface);
            }
            return new Stub.Proxy(obj);
        }

        /**
         * Answers the interface descriptor, and code 1 with the track title for the arguments the
         * proxy writes, read in the same order.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.norvirex.streaming.service.IAudioPlayerService";
            switch (code) {
                // Answering the interface query with the descriptor lets callers confirm which
                // contract the binder serves.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case 1:
                    // This rejects a parcel whose token differs from the descriptor that the proxy
                    // wrote with writeInterfaceToken.
                    data.enforceInterface(descriptor);
                    int startTime = data.readInt();
                    int endTime = data.readInt();
                    String path = data.readString();
                    String fileName = data.readString();
                    String signature = data.readString();
                    String token = data.readString();
                    String eventId = data.readString();
                    String result = getTrackTitle(startTime, endTime, path, fileName, signature, token, eventId);
                    // The no-exception header must come before the result, because the proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static IAudioPlayerService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static class Proxy implements IAudioPlayerService {
            /**
             * Fallback used only when transact returns false. It is static, so one value is shared
             * by every proxy.
             */
            public static IAudioPlayerService sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getTrackTitle(int startTime, int endTime, String path, String fileName, String signature, String token, String eventId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.norvirex.streaming.service.IAudioPlayerService");
                    data.writeInt(startTime);
                    data.writeInt(endTime);
                    data.writeString(path);
                    data.writeString(fileName);
                    data.writeString(signature);
                    data.writeString(token);
                    data.writeString(eventId);
                    // Flags of 0 make this a two-way call that blocks until the reply parcel is
                    // filled.
                    boolean status = mRemote.transact(1, data, reply, 0);
                    // The fallback applies only when the transaction reports failure and a default
                    // has been set; otherwise the reply is read as usual.
                    if (!status && getDefaultImpl() != null) {
                        return getDefaultImpl().getTrackTitle(startTime, endTime, path, fileName, signature, token,eventId);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Recycling in finally returns both parcels to the pool, even when
                    // readException rethrows a remote exception.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
