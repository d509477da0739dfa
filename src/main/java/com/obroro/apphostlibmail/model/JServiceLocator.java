/*
 * Builds a fresh property service wired to a new property DAO on every call, with nothing cached
 * between calls.
 */
package com.obroro.apphostlibmail.model;

import com.obroro.apphostlibmail.model.dao.JPropertyDAO;
import com.obroro.apphostlibmail.model.service.JPropertyService;

public class JServiceLocator {

    public static JPropertyService getPropertyService() {
        return new JPropertyService(new JPropertyDAO());
    }
}
