// Stands in for ShareSDK's Platform (ShareSDK is served by no registry): a share target known by its name, with the parameters of one share.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    /**
     * The platform's name, e.g. "Wechat".
     */
    public String a() {
        return name;
    }

    /**
     * What one share sends: its type, texts, image and links, kept by name.
     */
    public static class ShareParams {
        private final Map<String, Object> values = new HashMap<>();

        public Map<String, Object> getValues() {
            return values;
        }

        /** Share type. */
        public void a(int shareType) {
            values.put("shareType", shareType);
        }

        /** Text. */
        public void a(String text) {
            values.put("text", text);
        }

        /** Image URL. */
        public void c(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        /** Title. */
        public void d(String title) {
            values.put("title", title);
        }

        /** Title URL. */
        public void e(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        /** Link URL. */
        public void f(String url) {
            values.put("url", url);
        }

        /** Site URL. */
        public void g(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }
    }
}
