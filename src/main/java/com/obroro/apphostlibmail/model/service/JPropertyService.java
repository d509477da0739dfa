/*
 * Offers property reads to callers. readByName looks up one property in its own transaction.
 * readAllProperties reuses the inherited readByCriteria, drops rows the DAO could not map, and
 * wraps the rest in a JProperties holder.
 */
package com.obroro.apphostlibmail.model.service;

import com.obroro.apphostlibmail.model.JConnectionManager;
import com.obroro.apphostlibmail.model.base.ABaseService;
import com.obroro.apphostlibmail.model.base.IBaseDAO;
import com.obroro.apphostlibmail.model.dao.JPropertyDAO;
import com.obroro.apphostlibmail.model.entity.JProperties;
import com.obroro.apphostlibmail.model.entity.JProperty;
import com.obroro.apphostlibmail.model.enums.EPropertyName;

import java.sql.Connection;
import java.util.List;
import java.util.stream.Collectors;

public class JPropertyService extends ABaseService<JProperty> {

    private JPropertyDAO dao;

    public JPropertyService(IBaseDAO dao) {

        super(dao);

        // The constructor accepts any IBaseDAO but keeps a cast copy so that readByName can reach
        // the DAO-specific method; any other DAO type fails here with a ClassCastException.
        this.dao = (JPropertyDAO) dao;
    }

    /**
     * Uses the same commit, rollback-and-rethrow and close sequence as the inherited read, and may
     * return null.
     */
    public JProperty readByName(EPropertyName key) throws Exception {

        Connection conn = JConnectionManager.getInstance().getConnection();
        JProperty property = null;

        try {

            property = dao.readByName(conn, key);
            conn.commit();

        } catch (Exception e) {

            conn.rollback();
            throw e;

        } finally {
            conn.close();
        }

        return property;
    }

    public JProperties readAllProperties() {

        try {

            // Null criteria pass through without effect because the DAO's applyCriteria ignores
            // them; any nulls in the result come from unknown property names.
            List<JProperty> properties = readByCriteria(null);
            properties = properties.stream()
                    .filter(p -> p != null)
                    .collect(Collectors.toList());

            JProperties props = new JProperties();
            props.addSettings(properties);

            return props;

        } catch (Exception ex) {
            // Checked failures are wrapped in an unchecked exception, so callers need no throws
            // clause.
            throw new RuntimeException(ex);
        }
    }
}
