/*
 * Holds the loaded properties and answers lookups for each mail setting. A lookup falls back to
 * the enum constant's default when no matching property was added.
 */
package com.obroro.apphostlibmail.model.entity;

import com.obroro.apphostlibmail.model.enums.EPropertyName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JProperties {

    private final List<JProperty> settings = new ArrayList<>();

    public JProperties() {
    }

    public void addSetting(JProperty setting) {
        settings.add(setting);
    }

    public void addSettings(List<JProperty> settings) {
        this.settings.addAll(settings);
    }

    private List<JProperty> getSettings() {
        return Collections.unmodifiableList(settings);
    }

    /**
     * Takes the first setting whose name matches, so with duplicates the earliest added one wins.
     * orElse builds the default property on every call, even when a match exists. For example,
     * with no SMTP_PORT setting the value comes from JProperty.withDefaultValue(SMTP_PORT).
     */
    private String getSettingValue(EPropertyName property) {
        return settings.stream()
                .filter(s -> s.getName().equals(property))
                .findFirst()
                .orElse(
                        JProperty.withDefaultValue(property)
                ).getValue();
    }

    public String getSmtpHost() {
        // The host is lower-cased before it is returned, so callers get it in lower case whatever
        // the stored case.
        return getSettingValue(EPropertyName.SMTP_HOST).toLowerCase();
    }

    public String getSmtpPort() {
        return getSettingValue(EPropertyName.SMTP_PORT);
    }

    public String getSmtpUsername() {
        return getSettingValue(EPropertyName.SMTP_USERNAME);
    }

    public String getSmtpPassword() {
        return getSettingValue(EPropertyName.SMTP_PASSWORD);
    }

    public String getPasswordRecovery() {
        return getSettingValue(EPropertyName.PASSWORD_RECOVERY_EMAIL);
    }
}
