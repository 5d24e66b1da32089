/*
 * A single constant for the suffix that web pages match in the user agent.
 */
package config;

/**
 * 网页UA的后缀：站点网页据此认出本应用
 */
public class UaSuffix {
    /**
     * Read as is; no formatting or version is added to it.
     */
    public static final String SUFFIX = "Qianfan_App107059";
}
