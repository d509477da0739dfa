package com.obroro.apphostlibmail.model.entity;

/**
 * The common type of the entities that a DAO reads and a service hands out.
 */
public class JBaseEntity {
}
