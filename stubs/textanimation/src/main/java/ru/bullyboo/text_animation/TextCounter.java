/* Stand-in for TextAnimation's TextCounter (ru.bullyboo.text_animation): counts a TextView's number from one whole value to another over a duration. */
package ru.bullyboo.text_animation;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

public class TextCounter {
    private final Builder builder;

    private TextCounter(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Shows each whole value on the way, at most fps times a second, ending on the target. */
    public void start() {
        final TextView textView = builder.textView;
        final long frameMillis = 1000L / Math.max(1, builder.fps);
        final long[] lastFrame = {-frameMillis};
        ValueAnimator animator = ValueAnimator.ofInt(builder.from, builder.to);
        animator.setDuration(builder.duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            long played = animation.getCurrentPlayTime();
            int value = (int) animation.getAnimatedValue();
            if (played - lastFrame[0] >= frameMillis || value == builder.to) {
                lastFrame[0] = played;
                textView.setText(String.valueOf(value));
            }
        });
        animator.start();
    }

    public static class Builder {
        private TextView textView;
        private int fps = 30;
        private int from;
        private int to;
        private long duration = 1000L;

        public Builder setTextView(TextView textView) {
            this.textView = textView;
            return this;
        }

        /** Values are always counted as whole numbers here, whatever the type. */
        public Builder setType(int type) {
            return this;
        }

        public Builder setFPS(int fps) {
            this.fps = fps;
            return this;
        }

        /** Counting is always linear here, whatever the mode. */
        public Builder setMode(int mode) {
            return this;
        }

        public Builder from(int from) {
            this.from = from;
            return this;
        }

        public Builder to(int to) {
            this.to = to;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public TextCounter build() {
            return new TextCounter(this);
        }
    }
}
