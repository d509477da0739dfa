-- The database, table and user that JConnectionManager and JPropertyDAO use.
-- Load it as MariaDB's root: mariadb -u root < src/main/sql/apphost_auth.sql
-- It can be loaded again: nothing that exists is dropped or changed.

CREATE DATABASE IF NOT EXISTS apphost_auth;

-- name holds an EPropertyName constant name, such as SMTP_PORT; a name may stand on more than one
-- row.
CREATE TABLE IF NOT EXISTS apphost_auth.property (
    name VARCHAR(64) NOT NULL,
    value TEXT NOT NULL
);

-- The library reads over TCP, which arrives from 127.0.0.1; its tests also write and delete rows.
CREATE USER IF NOT EXISTS 'apphost_user'@'127.0.0.1' IDENTIFIED BY 'DB_PASSWORD_PLACEHOLDER';
GRANT SELECT, INSERT, DELETE ON apphost_auth.* TO 'apphost_user'@'127.0.0.1';
