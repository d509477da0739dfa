/*
 * Lists the property names the mail code recognises, each with the default used when no row exists
 * for it; getEnum maps a stored name to its constant.
 */
package com.obroro.apphostlibmail.model.enums;

import java.util.stream.Stream;

public enum EPropertyName {

    SMTP_HOST(""),
    SMTP_PORT("587"),
    SMTP_USERNAME(""),
    SMTP_PASSWORD(""),
    PASSWORD_RECOVERY_EMAIL("");

    private final String defaultValue;

    EPropertyName(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Compares against the exact, case-sensitive constant name and returns null for an unknown or
     * null name rather than throwing as valueOf does.
     */
    public static EPropertyName getEnum(String name) {
        return Stream.of(values()).filter(e -> e.name().equals(name)).findAny().orElse(null);
    }
}
