package com.quavelio.data.items;

/**
 * A promotion the configuration may carry: the dialog's texts and image, the rule that decides
 * whether it is shown, and the link its positive button opens (type tells how).
 */
public class PromoItem {
    public int id;
    public String key;
    public String packageName;
    public Rule rule;
    public String title;
    public String message;
    public String positiveLabel;
    public String negativeLabel;
    public String imageUrl;
    public String extra;
    public String type;
    public String url;

    public static class Rule {
        public String kind;
        public int value;
    }
}
