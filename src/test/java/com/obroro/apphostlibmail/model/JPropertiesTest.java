/*
 * Checks that a fresh JProperties already answers with a default port, that the SMTP host comes
 * back lower-cased, and that a repeated name keeps its first value.
 */
package com.obroro.apphostlibmail.model;

import com.obroro.apphostlibmail.model.entity.JProperties;
import com.obroro.apphostlibmail.model.entity.JProperty;
import com.obroro.apphostlibmail.model.enums.EPropertyName;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class JPropertiesTest {

    @Test
    public void defaultsFirstSettingWinsAndHostLowerCased() {

        JProperties props = new JProperties();
        assertEquals("587", props.getSmtpPort());

        props.addSettings(Arrays.asList(
                JProperty.of(EPropertyName.SMTP_HOST, "Mail.Example.ORG"),
                JProperty.of(EPropertyName.SMTP_USERNAME, "first")));
        // This second SMTP_USERNAME arrives after the list has set one, and the assertion on the
        // username expects it to be ignored.
        props.addSetting(JProperty.of(EPropertyName.SMTP_USERNAME, "second"));

        assertEquals("mail.example.org", props.getSmtpHost());
        assertEquals("first", props.getSmtpUsername());
    }
}
