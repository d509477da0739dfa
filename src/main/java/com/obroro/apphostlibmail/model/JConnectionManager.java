/*
 * Builds one pooled data source for the local MariaDB database on the first getInstance call and
 * hands out its connections with auto-commit off, so each caller must commit or roll back and then
 * close every connection it takes.
 */
package com.obroro.apphostlibmail.model;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.dbcp.BasicDataSource;

public class JConnectionManager {

    private final String DB_NAME = "apphost_auth";
    private final String DB_USERNAME = "apphost_user";
    private final String DB_PASSWORD = "DB_PASSWORD_PLACEHOLDER";

    private static JConnectionManager instance;
    private BasicDataSource ds;

    private JConnectionManager() {

        ds = new BasicDataSource();
        ds.setUsername(DB_USERNAME);
        ds.setPassword(DB_PASSWORD);
        ds.setUrl("jdbc:mariadb://localhost:3306/" + DB_NAME);
        ds.setInitialSize(1);
        // The pool opens one connection up front and allows at most five active at once.
        ds.setMaxActive(5);
    }

    public static JConnectionManager getInstance() {
        if (instance == null) {
            instance = new JConnectionManager();
        }
        return instance;
    }

    public Connection getConnection() throws SQLException {

        Connection conn = ds.getConnection();
        conn.setAutoCommit(false);

        return conn;
    }
}
