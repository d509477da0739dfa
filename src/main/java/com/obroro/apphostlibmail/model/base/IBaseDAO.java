package com.obroro.apphostlibmail.model.base;

import com.obroro.apphostlibmail.model.entity.JBaseEntity;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;

/**
 * The DAOs only use the connection they are given and never commit or close it. The service
 * layer does both.
 */
public interface IBaseDAO<E extends JBaseEntity> {

    void create(Connection conn, E entity) throws Exception;

    List<E> readByCriteria(Connection conn, Map<Long, Object> criteria) throws Exception;

    E readById(Connection conn, long id) throws Exception;

    void update(Connection conn, E entity) throws Exception;

    void delete(Connection conn, long id) throws Exception;

    /**
     * The returned text is appended after "WHERE TRUE", so each condition must start with AND.
     */
    String applyCriteria(Map<Long, Object> criteria);

    E extract(ResultSet resultSet) throws Exception;
}
