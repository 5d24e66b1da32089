// Stand-in for the Slidr library's SlidrConfig and its Builder (obfuscated setter names as called).
package com.r0adkll.slidr.model;

public class SlidrConfig {
    public int primaryColor;
    public int secondaryColor;
    public SlidrPosition position = SlidrPosition.LEFT;
    public float touchSize;
    public int scrimColor;
    public float sensitivity;
    public float scrimStartAlpha;
    public float scrimEndAlpha;
    public float velocityThreshold;
    public float distanceThreshold;
    public boolean edgeOnly;
    public SlidrListener listener;

    public static class Builder {
        /**
         * The builder starts from a bare SlidrConfig, so any value not set stays zero in this stub
         * (sensitivity, scrim color and alphas, thresholds), unlike Slidr, whose builder starts
         * from nonzero defaults such as a sensitivity of 1 and a scrim start alpha of 0.8.
         */
        private final SlidrConfig config = new SlidrConfig();

        public Builder a(int primaryColor) {
            config.primaryColor = primaryColor;
            return this;
        }

        public Builder b(int secondaryColor) {
            config.secondaryColor = secondaryColor;
            return this;
        }

        public Builder position(SlidrPosition position) {
            config.position = position;
            return this;
        }

        public Builder b(float sensitivity) {
            config.sensitivity = sensitivity;
            return this;
        }

        public Builder c(int scrimColor) {
            config.scrimColor = scrimColor;
            return this;
        }

        public Builder c(float scrimStartAlpha) {
            config.scrimStartAlpha = scrimStartAlpha;
            return this;
        }

        public Builder d(float scrimEndAlpha) {
            config.scrimEndAlpha = scrimEndAlpha;
            return this;
        }

        public Builder e(float velocityThreshold) {
            config.velocityThreshold = velocityThreshold;
            return this;
        }

        public Builder f(float distanceThreshold) {
            config.distanceThreshold = distanceThreshold;
            return this;
        }

        public Builder edge(boolean edgeOnly) {
            config.edgeOnly = edgeOnly;
            return this;
        }

        public Builder a(float touchSize) {
            config.touchSize = touchSize;
            return this;
        }

        public Builder listener(SlidrListener listener) {
            config.listener = listener;
            return this;
        }

        public SlidrConfig build() {
            return config;
        }
    }
}
