/*
 * Each test rewrites the property table through store, reads it back through the located service
 * or a bare DAO, and compares the results; the @After hook then deletes all rows. The last test
 * wraps a real connection in a dynamic proxy to record every Statement the DAO opens, makes the
 * server reject the reads, and checks that each recorded statement was closed.
 */
package com.obroro.apphostlibmail.model;

import com.obroro.apphostlibmail.model.dao.JPropertyDAO;
import com.obroro.apphostlibmail.model.entity.JProperties;
import com.obroro.apphostlibmail.model.entity.JProperty;
import com.obroro.apphostlibmail.model.enums.EPropertyName;
import com.obroro.apphostlibmail.model.service.JPropertyService;
import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Runs against the apphost_auth database of src/main/sql/apphost_auth.sql, and leaves its property
 * table empty.
 */
public class JPropertyServiceTest {

    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets the service again
     * from JServiceLocator.
     */
    private final JPropertyService service = JServiceLocator.getPropertyService();

    /**
     * Arguments alternate name, value; an odd count throws ArrayIndexOutOfBoundsException when it
     * reads namesAndValues[i + 1].
     */
    private static void store(String... namesAndValues) throws Exception {

        try (Connection conn = JConnectionManager.getInstance().getConnection()) {
            // Deleting first makes each call replace the whole table, so no rows carry over from
            // an earlier test.
            conn.createStatement().executeUpdate("DELETE FROM property");
            PreparedStatement ps = conn.prepareStatement("INSERT INTO property (name, value) VALUES (?, ?)");
            for (int i = 0; i < namesAndValues.length; i += 2) {
                ps.setString(1, namesAndValues[i]);
                ps.setString(2, namesAndValues[i + 1]);
                ps.executeUpdate();
            }
            // Commits so that the other connections the service reads through see the new rows.
            conn.commit();
        }
    }

    @After
    public void emptyTable() throws Exception {
        // With no arguments, store only deletes, leaving the table empty.
        store();
    }

    @Test
    public void readAllPropertiesSkipsUnknownNamesAndDefaultsMissingOnes() throws Exception {

        // SMTP_PORT is left out so that the default is checked, and "UNKNOWN" checks that a name
        // matching no constant is skipped.
        store("SMTP_HOST", "smtp.example.org", "UNKNOWN", "x", "SMTP_USERNAME", "mailer");

        JProperties props = service.readAllProperties();

        assertEquals("smtp.example.org", props.getSmtpHost());
        assertEquals("mailer", props.getSmtpUsername());
        assertEquals("587", props.getSmtpPort());
    }

    @Test
    public void readByNameReturnsStoredRowOrNull() throws Exception {

        store("PASSWORD_RECOVERY_EMAIL", "help@example.org");

        assertEquals("help@example.org", service.readByName(EPropertyName.PASSWORD_RECOVERY_EMAIL).getValue());
        assertNull(service.readByName(EPropertyName.SMTP_PASSWORD));
    }

    @Test
    public void readByCriteriaReadsEveryRowWithNullForUnknownNames() throws Exception {

        store("SMTP_PORT", "2525", "UNKNOWN", "x");

        // With null criteria every row is read; the row whose name matches no constant comes back
        // as a null element and is not dropped, so the size is 2.
        List<JProperty> rows = service.readByCriteria(null);

        assertEquals(2, rows.size());
        assertEquals(1, rows.stream().filter(p -> p == null).count());
        assertEquals("2525", rows.stream().filter(p -> p != null).findFirst().get().getValue());
    }

    @Test
    public void daoClosesItsStatementsWhenTheReadFails() throws Exception {

        store("SMTP_HOST", "a", "SMTP_PORT", "25");
        JPropertyDAO dao = new JPropertyDAO();
        List<Statement> opened = new ArrayList<>();

        try (Connection real = JConnectionManager.getInstance().getConnection()) {
            // Every read of more rows than MAX_JOIN_SIZE fails on the server.
            real.createStatement().execute("SET SESSION max_join_size = 1");
            // Every call is passed on to the real connection, and any returned Statement, prepared
            // ones included, is recorded. The SET statements run on real directly, so only the
            // DAO's statements are counted.
            Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{Connection.class}, (proxy, method, args) -> {
                        Object result = method.invoke(real, args);
                        if (result instanceof Statement)
                            opened.add((Statement) result);
                        return result;
                    });
            try {
                try {
                    dao.readByCriteria(conn, null);
                    // fail() throws AssertionError, which the SQLException catch does not take, so
                    // a read that succeeds fails the test.
                    fail();
                } catch (SQLException expected) {
                }
                try {
                    dao.readByName(conn, EPropertyName.SMTP_HOST);
                    fail();
                } catch (SQLException expected) {
                }
            } finally {
                // The connection goes back to the pool, so a failed assertion must not leave the limit set.
                real.createStatement().execute("SET SESSION max_join_size = DEFAULT");
            }
        }

        // One statement for each of the two DAO calls; each must be closed even though its read
        // threw.
        assertEquals(2, opened.size());
        for (Statement s : opened)
            assertTrue(s.isClosed());
    }
}
