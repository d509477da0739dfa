/*
 * Holds one setting, a name and its text value, in final fields; the constructor is private, so
 * instances come only from the static factories.
 */
package com.obroro.apphostlibmail.model.entity;

import com.obroro.apphostlibmail.model.enums.EPropertyName;

/**
 * One setting: a property name and its text value.
 */
public class JProperty extends JBaseEntity {

    private final EPropertyName name;
    private final String value;

    private JProperty(EPropertyName name, String value) {
        this.name = name;
        this.value = value;
    }

    public static JProperty of(EPropertyName name, String value) {
        return new JProperty(name, value);
    }

    /**
     * The value comes from the name's own default, so a null name throws NullPointerException
     * here.
     */
    public static JProperty withDefaultValue(EPropertyName name) {
        return of(name, name.getDefaultValue());
    }

    public EPropertyName getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
