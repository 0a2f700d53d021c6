package baza;

/**
 * One piece of a screen's database work. izvrsi runs it as DBKomunikacija asks: the driver, a new
 * connection, the work, then a commit, or a rollback and the work's own exception when it throws;
 * the connection is closed either way.
 */
public interface Transakcija {

    void radi(DBKomunikacija db) throws Exception;

    static void izvrsi(Transakcija transakcija) throws Exception {
        DBKomunikacija db = new DBKomunikacija();
        db.ucitajDrajver();
        db.otvoriKonekciju();
        try {
            transakcija.radi(db);
            db.commitTransakcije();
        } catch (Exception ex) {
            db.rollbackTransakcije();
            throw ex;
        } finally {
            db.zatvoriKonekciju();
        }
    }
}
