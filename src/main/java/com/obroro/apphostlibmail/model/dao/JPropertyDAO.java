/*
 * Reads rows of the property table into JProperty objects, using a connection the service layer
 * passes in. Both read methods run one query, walk the result set and hand each row to extract.
 * extract maps the name column to an EPropertyName and yields null for names it does not know, so
 * callers can get nulls in the list or as the single result. Criteria add no SQL filter, so
 * readByCriteria returns every row.
 */
package com.obroro.apphostlibmail.model.dao;

import com.obroro.apphostlibmail.model.base.IBaseDAO;
import com.obroro.apphostlibmail.model.entity.JProperty;
import com.obroro.apphostlibmail.model.enums.EPropertyName;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JPropertyDAO implements IBaseDAO<JProperty> {

    @Override
    public List<JProperty> readByCriteria(Connection conn, Map<Long, Object> criteria) throws Exception {

        // WHERE TRUE matches every row, so text from applyCriteria can be appended after it; with
        // the empty string applyCriteria returns, the whole table is selected.
        String sql = "SELECT * FROM property WHERE TRUE " + applyCriteria(criteria);

        Statement s = conn.createStatement();
        List<JProperty> list = new ArrayList<>();

        // Closing the statement on failure also closes its result set.
        try {
            ResultSet rs = s.executeQuery(sql);

            while (rs.next()) {
                list.add(extract(rs));
            }

            rs.close();
        } finally {
            s.close();
        }

        return list;
    }

    @Override
    public JProperty extract(ResultSet rs) throws Exception {

        EPropertyName property = EPropertyName.getEnum(rs.getString("name"));

        // Rows whose name is not a known property are skipped
        if (property == null)
            return null;

        String value = rs.getString("value");

        return JProperty.of(property, value);
    }

    public JProperty readByName(Connection conn, EPropertyName key) throws Exception {

        JProperty property = null;

        PreparedStatement ps = conn.prepareStatement("SELECT * FROM property WHERE name=?");
        try {
            // Matches on the enum constant's name, for example SMTP_PORT, which is the same text
            // extract expects in the name column.
            ps.setString(1, key.name());

            ResultSet rs = ps.executeQuery();

            // Only the first matching row is read; if there is no row, or extract skips the row,
            // null is returned.
            if (rs.next()) {
                property = extract(rs);
            }

            rs.close();
        } finally {
            ps.close();
        }

        return property;
    }

    @Override
    public void create(Connection conn, JProperty entity) throws Exception {

    }

    @Override
    public JProperty readById(Connection conn, long id) throws Exception {
        return null;
    }

    @Override
    public void update(Connection conn, JProperty entity) throws Exception {

    }

    @Override
    public void delete(Connection conn, long id) throws Exception {

    }

    @Override
    public String applyCriteria(Map<Long, Object> criteria) {
        return "";
    }
}
