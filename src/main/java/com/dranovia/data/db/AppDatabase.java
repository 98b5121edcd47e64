package com.dranovia.data.db;

import e.t.i_2;

/**
 * Abstract; AppDatabase_Impl creates the tables and hands out the DAO.
 */
public abstract class AppDatabase extends i_2 {

    /**
     * Returns one shared PostDao per database instance.
     */
    public abstract PostDao getPostDao();
}
