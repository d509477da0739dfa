/*
 * Base for services that run a DAO read inside one transaction: each call borrows a pooled
 * connection, lets the DAO use it, commits, and on any exception rolls back and rethrows.
 */
package com.obroro.apphostlibmail.model.base;

import com.obroro.apphostlibmail.model.JConnectionManager;
import com.obroro.apphostlibmail.model.entity.JBaseEntity;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ABaseService<E extends JBaseEntity> {

    protected IBaseDAO dao;

    public ABaseService(IBaseDAO dao) {
        this.dao = dao;
    }

    /**
     * Returns the DAO's list; the connection is closed on every path, including after a rollback,
     * so it goes back to the pool.
     */
    public List<E> readByCriteria(Map<Long, Object> criteria) throws Exception {

        Connection conn = JConnectionManager.getInstance().getConnection();
        List<E> entityList = new ArrayList<>();

        try {

            entityList = dao.readByCriteria(conn, criteria);
            conn.commit();

        } catch (Exception e) {

            conn.rollback();
            throw e;

        } finally {
            conn.close();
        }

        return entityList;
    }
}
