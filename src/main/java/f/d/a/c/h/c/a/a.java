package f.d.a.c.h.c.a;

/**
 * Settings of a module's top bar: title, whether it shows, the description on the right and
 * the link it opens. Built with {@link b_2}.
 */
public class a {
    public String title;
    public int showTitle;
    public int descStatus;
    public String descContent;
    public String direct;

    /**
     * Overloads by parameter type: b(int) sets showTitle, b(String) the link, a(int) descStatus,
     * a(String) the text.
     */
    public static class b_2 {
        private final a config = new a();

        /** Title. */
        public b_2 c(String title) {
            config.title = title;
            return this;
        }

        /** 1 shows the bar. */
        public b_2 b(int showTitle) {
            config.showTitle = showTitle;
            return this;
        }

        /** Link of the description. */
        public b_2 b(String direct) {
            config.direct = direct;
            return this;
        }

        /** 1 shows the description. */
        public b_2 a(int descStatus) {
            config.descStatus = descStatus;
            return this;
        }

        /** Description text. */
        public b_2 a(String descContent) {
            config.descContent = descContent;
            return this;
        }

        /**
         * Returns the same instance every time, so later setter calls still change it.
         */
        public a a() {
            return config;
        }
    }
}
