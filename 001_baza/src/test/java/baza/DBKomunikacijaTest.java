/*
 * Each test starts from a fresh in-memory H2 database named by a counter and built from baza.sql,
 * with Novi Sad already stored because every address refers to a place. Results read inside a
 * transaction are gathered in procitano, since a lambda cannot assign a local variable. broj and
 * stanje read the tables directly through the same jdbc:odbc:D2 name to check what was committed.
 * greska runs a piece of work that must fail and compares the message.
 */
package baza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import domen.Adresa;
import domen.FizickoLice;
import domen.Mesto;
import domen.Otpremnica;
import domen.PravnoLice;
import domen.Proizvod;
import domen.StavkaOtpremnice;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs the screens' database work, each piece a Transakcija as the screens run it, through the
 * ODBC stand-in on a new in-memory H2 per test.
 */
public class DBKomunikacijaTest {

    private static int brojBaze;
    private final Mesto noviSad = new Mesto(21000, "Novi Sad");
    private final List<Object> procitano = new ArrayList<Object>();

    @Before
    public void napraviBazu() throws Exception {
        // The counter gives every test its own database name. DB_CLOSE_DELAY=-1 keeps the database
        // alive between the connections that each Transakcija opens and closes.
        System.setProperty("odbc.D2", "jdbc:h2:mem:d2_" + ++brojBaze + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:baza.sql'");
        Transakcija.izvrsi(db -> db.sacuvajMesto(noviSad));
    }

    private FizickoLice lice(int partnerID) {
        FizickoLice f = new FizickoLice("0101990710001", "Petar", "Petrovic", 1990, new Adresa("Zmaj Jovina", "5", noviSad));
        f.setPartnerID(partnerID);
        return f;
    }

    private int broj(String sql) throws Exception {
        // Returns the first column of the first row as an int, which for COUNT(*) is the count.
        try (Connection k = DriverManager.getConnection("jdbc:odbc:D2"); ResultSet rs = k.createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getInt(1);
        }
    }

    private void greska(String poruka, Transakcija transakcija) {
        try {
            Transakcija.izvrsi(transakcija);
            // fail throws an AssertionError, not an Exception, so the catch below does not swallow
            // it when the work succeeds.
            fail();
        } catch (Exception ex) {
            assertEquals(poruka, ex.getMessage());
        }
    }

    @Test
    public void mestoSeCuvaAPonovljenPttNe() throws Exception {
        Transakcija.izvrsi(db -> db.sacuvajMesto(new Mesto(11000, "Beograd")));
        greska("Mesto nije sacuvano!", db -> db.sacuvajMesto(new Mesto(11000, "Drugo")));
        Transakcija.izvrsi(db -> procitano.addAll(db.vratiMesta()));
        // The repeated Ptt leaves only the two distinct places, with Novi Sad from the setup
        // first.
        assertEquals("[21000 Novi Sad, 11000 Beograd]", procitano.toString());
    }

    @Test
    public void fizickoLiceSeCuvaSaAdresomIMestom() throws Exception {
        Transakcija.izvrsi(db -> db.sacuvajFizickoLice(lice(1)));
        Transakcija.izvrsi(db -> procitano.addAll(db.vratiFizickaLica()));
        FizickoLice f = (FizickoLice) procitano.get(0);
        assertEquals(1, f.getPartnerID());
        assertEquals("Petar Petrovic - 0101990710001", f.toString());
        assertEquals(1990, f.getGodRodj());
        assertEquals("Zmaj Jovina 5, 21000 Novi Sad", f.getAdresa().toString());
    }

    @Test
    public void fizickaLicaIzTabeleSeCuvajuSvaIliNijedno() throws Exception {
        Transakcija.izvrsi(db -> db.sacuvajFizickoLice(lice(1)));
        greska("Greska pri cuvaju fizickog lica!", db -> {
            db.sacuvajFizickoLice(lice(2));
            // The second save repeats PartnerID 1 after PartnerID 2 was written. The rollback
            // removes 2 as well, so one partner remains.
            db.sacuvajFizickoLice(lice(1));
        });
        assertEquals(1, broj("SELECT COUNT(*) FROM PoslovniPartner"));
    }

    @Test
    public void pravnaLicaSeVracajuSaAdresom() throws Exception {
        try (Connection k = DriverManager.getConnection("jdbc:odbc:D2")) {
            // Legal persons are inserted with raw SQL: first the partner row, then the PravnoLice
            // row with the same ID 7. The value 21000 is the Ptt saved in the setup.
            k.createStatement().executeUpdate("INSERT INTO PoslovniPartner VALUES (7, 'Industrijska', '3', 21000)");
            k.createStatement().executeUpdate("INSERT INTO PravnoLice VALUES (7, 'Firma', '160-1', '0876')");
        }
        Transakcija.izvrsi(db -> procitano.addAll(db.vratiPravnaLica()));
        PravnoLice p = (PravnoLice) procitano.get(0);
        assertEquals(7, p.getPartnerID());
        assertEquals("Firma - 0876", p.toString());
        assertEquals("160-1", p.getZr());
        assertEquals("Industrijska 3, 21000 Novi Sad", p.getAdresa().toString());
    }

    /**
     * A note for partner 1 with an item for each of the first seeded products, as the screen fills it.
     */
    private Otpremnica otpremnica(int... kolicine) throws Exception {
        Transakcija.izvrsi(db -> procitano.addAll(db.vratiProizvode()));
        Otpremnica o = new Otpremnica();
        o.setDatum(new java.util.Date());
        o.setPoslovniPartner(lice(1));
        for (int i = 0; i < kolicine.length; i++) {
            o.dodajStavkuOtpremnice();
            StavkaOtpremnice s = o.getListaStavki().get(i);
            // Item i takes the i-th product that vratiProizvode returned. Later calls append to
            // procitano, but the first products stay at the front.
            s.setProizvod((Proizvod) procitano.get(i));
            s.setKolicina(kolicine[i]);
            s.setIznos(kolicine[i] * s.getProizvod().getCena());
        }
        o.izracunajUkupanIznos();
        return o;
    }

    /**
     * Uses the same order as the screen but without its stock re-read, since each note here is
     * built from products just read.
     */
    private void sacuvaj(Otpremnica o) throws Exception {
        Transakcija.izvrsi(db -> {
            db.vratiSifruOtpremnice(o);
            db.sacuvajOtpremnicu(o);
            db.azurirajProizvod(o);
        });
    }

    private int stanje(int proizvodID) throws Exception {
        return broj("SELECT KolicinaNaStanju FROM Proizvod WHERE ProizvodID = " + proizvodID);
    }

    @Test
    public void otpremnicaSeNumeriseCuvaISmanjujeStanje() throws Exception {
        Transakcija.izvrsi(db -> db.sacuvajFizickoLice(lice(1)));
        Otpremnica o = otpremnica(3, 5);
        int stanje1 = stanje(1);
        int stanje2 = stanje(2);
        sacuvaj(o);
        // The first note stored gets number 1, and the next one, with no items, gets 2.
        assertEquals(1, o.getOtpremnicaID());
        assertEquals(stanje1 - 3, stanje(1));
        assertEquals(stanje2 - 5, stanje(2));
        assertEquals(2, broj("SELECT COUNT(*) FROM StavkaOtpremnice WHERE OtpremnicaID = 1"));
        // The total is cut to an int because broj reads the column with getInt.
        assertEquals((int) o.getUkupanIznos(), broj("SELECT UkupanIznos FROM Otpremnica WHERE OtpremnicaID = 1"));
        Otpremnica druga = otpremnica();
        sacuvaj(druga);
        assertEquals(2, druga.getOtpremnicaID());
    }

    @Test
    public void kolicinaPrekoStanjaOdbacujeCeluOtpremnicu() throws Exception {
        Transakcija.izvrsi(db -> db.sacuvajFizickoLice(lice(1)));
        Otpremnica o = otpremnica(3, 100000);
        int stanje1 = stanje(1);
        Proizvod drugi = o.getListaStavki().get(1).getProizvod();
        try {
            sacuvaj(o);
            fail();
        } catch (Exception ex) {
            assertEquals("Raspoloziva kolicina " + drugi.getNaziv() + " je " + stanje(2), ex.getMessage());
        }
        // Neither the note nor the first product's lowered stock survives, because the whole
        // transaction rolled back.
        assertEquals(0, broj("SELECT COUNT(*) FROM Otpremnica"));
        assertEquals(stanje1, stanje(1));
    }
}
