/*
 * Wraps a single JDBC connection and turns the domain objects of the domen package into SQL rows
 * and back. Callers run ucitajDrajver, then otvoriKonekciju, before any other method, because
 * every query uses the konekcija field that otvoriKonekciju sets. Auto-commit is switched off, so
 * the inserts and updates from sacuvajMesto, sacuvajFizickoLice, sacuvajOtpremnicu and
 * azurirajProizvod stay pending until commitTransakcije, or are dropped by rollbackTransakcije.
 * The data and transaction methods print the stack trace of an SQL failure and rethrow it as a
 * plain Exception with a Serbian message. The four list readers return a new list, which is empty
 * when no rows match.
 */
package baza;

import domen.Adresa;
import domen.FizickoLice;
import domen.Mesto;
import domen.Otpremnica;
import domen.PravnoLice;
import domen.Proizvod;
import domen.StavkaOtpremnice;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Pristupa bazi podataka i omogucava razlicite operacije.
 */
public class DBKomunikacija {

    /**
     * Shared by all methods and null until otvoriKonekciju runs, so a data call made before it
     * fails with a NullPointerException that no handler here converts.
     */
    private Connection konekcija;

    /**
     * ucitava neophodan drajver za pristup bazi
     *
     * @throws Exception
     */
    public void ucitajDrajver() throws Exception {
        // Loads the JDBC-ODBC bridge driver class so that DriverManager can resolve the jdbc:odbc
        // URL used in otvoriKonekciju, which is why this call comes first.
        Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
    }

    /**
     * uspostavlja konekciju na bazu podataka
     *
     * @throws Exception
     */
    public void otvoriKonekciju() throws Exception {
        // The URL names the ODBC data source D2 and is served through the bridge driver loaded by
        // ucitajDrajver.
        konekcija = DriverManager.getConnection("jdbc:odbc:D2");
        // With auto-commit off, every later insert or update joins one open transaction that only
        // commitTransakcije makes permanent and rollbackTransakcije discards.
        konekcija.setAutoCommit(false);
    }

    /**
     * raskida konekciju na bazu podataka
     *
     * @throws Exception
     */
    public void zatvoriKonekciju() throws Exception {
        konekcija.close();
    }

    /**
     * prihvata transakciju
     *
     * @throws Exception
     */
    public void commitTransakcije() throws Exception {
        try {
            // The original SQLException is only printed, so callers see just the generic message.
            konekcija.commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new Exception("Transakcija nije uspesna!");
        }
    }

    /**
     * odbacuje transakciju
     *
     * @throws Exception
     */
    public void rollbackTransakcije() throws Exception {
        // Used after a failed save, for example when azurirajProizvod finds too little stock, to
        // drop every pending insert and update since the last commit.
        try {
            konekcija.rollback();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new Exception("Transakcija nije uspesna!");
        }
    }

    /**
     * obezbedjuje cuvanje podataka o objektu u bazi
     *
     * @param m objekat koji se cuva u bazi
     * @throws Exception
     */
    public void sacuvajMesto(Mesto m) throws Exception {
        try {
            // Values are positional, so the parameters must follow the column order of the Mesto
            // table: the ptt code first, then the name.
            String sql = "INSERT INTO Mesto VALUES (?,?)";
            PreparedStatement sqlNaredba = konekcija.prepareStatement(sql);
            // The long ptt is wrapped in an exact BigDecimal, so a code such as 11000 reaches the
            // database without floating-point rounding.
            sqlNaredba.setBigDecimal(1, new BigDecimal(m.getPtt()));
            sqlNaredba.setString(2, m.getNaziv());
            sqlNaredba.executeUpdate();
            sqlNaredba.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new Exception("Mesto nije sacuvano!");
        }
    }

    /**
     * obezbedjuje vracanje podataka o svim objektima iz baze
     *
     * @return lista svih mesta iz baze
     * @throws Exception ukoliko dodje do greske pri komunikaciji sa bazom
     */
    public List<Mesto> vratiMesta() throws Exception {
        List<Mesto> listaMesta = new ArrayList<Mesto>();
        try {
            String sqlUpit = "SELECT * FROM Mesto";
            Statement sqlNaredba = konekcija.createStatement();
            ResultSet mesta = sqlNaredba.executeQuery(sqlUpit);
            while (mesta.next()) {
                // The first column is read by position as the ptt code, while the name is read by
                // its label.
                long ptt = mesta.getLong(1);
                String naziv = mesta.getString("naziv");
                Mesto mesto = new Mesto(ptt, naziv);
                listaMesta.add(mesto);
            }
            mesta.close();
            sqlNaredba.close();
            return listaMesta;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new Exception("Greska pri ucitavanju mesta");
        }
    }

    /**
     * obezbedjuje cuvanje podataka o objektu u bazi
     *
     * @param f objekat koji se cuva u bazi
     * @throws Exception
     */
    public void sacuvajFizickoLice(FizickoLice f) throws Exception {
        try {
            // The partner row holding the address is written first, and the person row below
            // reuses the same PartnerID. Both stay pending until commit, so a failure on the
            // second insert can be undone together with the first through rollbackTransakcije.
            String sql = "INSERT INTO PoslovniPartner VALUES (?,?,?,?)";
            PreparedStatement sqlNaredba = konekcija.prepareStatement(sql);
            sqlNaredba.setInt(1, f.getPartnerID());
            sqlNaredba.setString(2, f.getAdresa().getNazivUlice());
            sqlNaredba.setString(3, f.getAdresa().getBrojUlice());
            // Only the ptt code of the address's city is stored, not the city name.
            sqlNaredba.setBigDecimal(4, new BigDecimal(f.getAdresa().getMesto().getPtt()));
            sqlNaredba.executeUpdate();
            sqlNaredba.close();

            sql = "INSERT INTO FizickoLice VALUES(?,?,?,?,?)";
            sqlNaredba = konekcija.prepareStatement(sql);
            sqlNaredba.setInt(1, f.getPartnerID());
            sqlNaredba.setString(2, f.getJmbg());

            sqlNaredba.setString(3, f.getIme());
            sqlNaredba.setString(4, f.getPrezime());
            sqlNaredba.setInt(5, f.getGodRodj());
            sqlNaredba.executeUpdate();
            sqlNaredba.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new Exception("Greska pri cuvaju fizickog lica!");
        }
    }

    /**
     * obezbedjuje vracanje podataka o svim objektima iz baze
     *
     * @return lista svih fizickih lica iz baze
     * @throws Exception ukoliko dodje do greske pri komunikaciji sa bazom
     */
    public List<FizickoLice> vratiFizickaLica() throws Exception {
        List<FizickoLice> lista = new ArrayList<FizickoLice>();
        try {
            // The inner join on PartnerID and Ptt means a person is returned only when both the
            // partner row and its city row exist.
            String sql = "SELECT * FROM " + "FizickoLice f, PoslovniPartner p, Mesto m "
                    + "WHERE f.PartnerID = p.PartnerID AND m.Ptt = p.Ptt";
            Statement statement = konekcija.createStatement();
            ResultSet fizLica = statement.executeQuery(sql);
            while (fizLica.next()) {
                // SELECT * yields PartnerID from both f and p, and Ptt from both p and m, under
                // the same labels. JDBC returns the first matching column, and the join conditions
                // make the duplicates equal.
                int partnerID = fizLica.getInt("PartnerID");
                String jmbg = fizLica.getString("JMBG");
                String ime = fizLica.getString("Ime");
                String prezime = fizLica.getString("Prezime");
                int godRodj = fizLica.getInt("godRodj");
                String nazivUlice = fizLica.getString("NazivUlice");
                String brojUlice = fizLica.getString("BrojUlice");
                long ptt = fizLica.getLong("Ptt");
                String nazivMesta = fizLica.getString("Naziv");
                // Each row builds its own Mesto and Adresa, so two people in the same city do not
                // share one instance.
                Mesto mesto = new Mesto(ptt, nazivMesta);
                Adresa adresa = new Adresa(nazivUlice, brojUlice, mesto);
                FizickoLice f = new FizickoLice(jmbg, ime, prezime, godRodj, adresa);
                // The constructor takes no ID, so it is set afterwards from the partner row.
                f.setPartnerID(partnerID);
                lista.add(f);
            }
            fizLica.close();
            statement.close();
            return lista;
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new Exception("Greska pri ucitavanju fizickih lica!");
        }
    }

    /**
     * obezbedjuje vracanje podataka o svim objektima iz baze
     *
     * @return lista svih pravnih lica iz baze
     * @throws Exception ukoliko dodje do greske pri komunikaciji sa bazom
     */
    public List<PravnoLice> vratiPravnaLica() throws Exception {
        List<PravnoLice> lista = new ArrayList<PravnoLice>();
        try {
            // Same join as in vratiFizickaLica, with the alias f now on PravnoLice; a company is
            // returned only when it has both a partner row and a city row.
            String sql = "SELECT * FROM " + "PravnoLice f, PoslovniPartner p, Mesto m "
                    + "WHERE f.PartnerID = p.PartnerID AND m.Ptt = p.Ptt";
            Statement statement = konekcija.createStatement();
            ResultSet pravnaLica = statement.executeQuery(sql);
            while (pravnaLica.next()) {
                int partnerID = pravnaLica.getInt("PartnerID");
                String nazivPartnera = pravnaLica.getString("NazivPartnera");
                String zr = pravnaLica.getString("Zr");
                String matBroj = pravnaLica.getString("MatBroj");
                String nazivUlice = pravnaLica.getString("NazivUlice");
                String brojUlice = pravnaLica.getString("BrojUlice");
                long ptt = pravnaLica.getLong("Ptt");
                String nazivMesta = pravnaLica.getString("Naziv");
                Mesto mesto = new Mesto(ptt, nazivMesta);

                Adresa adresa = new Adresa(nazivUlice, brojUlice, mesto);
                PravnoLice p = new PravnoLice(nazivPartnera, zr, matBroj, adresa);
                // As with people, the ID is set after construction, and each row gets fresh Mesto
                // and Adresa objects.
                p.setPartnerID(partnerID);
                lista.add(p);
            }
            pravnaLica.close();
            statement.close();
            return lista;
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new Exception("Greska pri ucitavanju pravnih lica!");
        }
    }

    /**
     * obezbedjuje vracanje podataka o svim objektima iz baze
     *
     * @return lista svih proizvoda iz baze
     * @throws Exception ukoliko dodje do greske pri komunikaciji sa bazom
     */
    public List<Proizvod> vratiProizvode() throws Exception {
        List<Proizvod> lp = new ArrayList<Proizvod>();
        try {
            String sql = "SELECT * FROM Proizvod";
            Statement sqlNaredba = konekcija.createStatement();
            ResultSet rsTabela = sqlNaredba.executeQuery(sql);

            while (rsTabela.next()) {
                // The product code is read from the first column by position; the remaining fields
                // are read by label.
                int sifraProizvoda = rsTabela.getInt(1);
                String naziv = rsTabela.getString("Naziv");
                double cena = rsTabela.getDouble("Cena");
                int kolicinaNaStanju = rsTabela.getInt("KolicinaNaStanju");
                Proizvod p = new Proizvod(sifraProizvoda, naziv, cena, kolicinaNaStanju);
                lp.add(p);
            }
            rsTabela.close();
            sqlNaredba.close();
            return lp;
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new Exception("Greska pri ucitavanju proizvoda!");
        }
    }

    /**
     * obezbedjuje cuvanje podataka o objektu i stavkama u bazi
     *
     * @param otpremnica objekat koji se cuva u bazi
     * @throws Exception
     */
    public void sacuvajOtpremnicu(Otpremnica otpremnica) throws Exception {
        try {
            // The header row goes in before the items that refer to it by OtpremnicaID, so the ID
            // must already be set on the object, for example by vratiSifruOtpremnice.
            String sql = "INSERT INTO Otpremnica VALUES (?,?,?,?)";
            PreparedStatement sqlNaredba = konekcija.prepareStatement(sql);
            sqlNaredba.setInt(1, otpremnica.getOtpremnicaID());

            // setDate needs a java.sql.Date, so the value from getDatum is converted through its
            // millisecond time.
            sqlNaredba.setDate(2, new Date(otpremnica.getDatum().getTime()));

            sqlNaredba.setDouble(3, otpremnica.getUkupanIznos());
            // The partner is stored only by its ID, so the partner object must already carry one.
            sqlNaredba.setInt(4, otpremnica.getPoslovniPartner().getPartnerID());
            sqlNaredba.executeUpdate();
            sqlNaredba.close();

            sql = "INSERT INTO StavkaOtpremnice VALUES (?,?,?,?,?)";
            // One prepared statement serves every item: each pass overwrites all five parameters
            // and runs the statement once, so an empty item list inserts only the header.
            sqlNaredba = konekcija.prepareStatement(sql);
            for (StavkaOtpremnice stavka : otpremnica.getListaStavki()) {
                sqlNaredba.setInt(1, otpremnica.getOtpremnicaID());
                sqlNaredba.setInt(2, stavka.getRbStavke());
                sqlNaredba.setInt(3, stavka.getKolicina());
                sqlNaredba.setDouble(4, stavka.getIznos());
                // Each item refers to its product by ID only, while the quantity and amount come
                // from the item itself.
                sqlNaredba.setInt(5, stavka.getProizvod().getProizvodID());
                sqlNaredba.executeUpdate();
            }
            sqlNaredba.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new Exception("Greska pri cuvanju otpremnice!");
        }
    }

    /**
     * obezbedjuje dobavljanje sledeceg broja otpremnice na osnovu najveceg
     * broja sacuvanog u bazi
     *
     * @param otpremnica objekat kome se dodeljuje broj
     * @throws Exception
     */
    public void vratiSifruOtpremnice(Otpremnica otpremnica) throws Exception {
        try {
            // MAX yields a single row. On an empty table its value is SQL NULL, which getInt turns
            // into 0.
            String sql = "SELECT MAX(OtpremnicaID) AS Sifra FROM Otpremnica";

            Statement sqlNaredba = konekcija.createStatement();
            ResultSet rs = sqlNaredba.executeQuery(sql);

            int otpremnicaID = 0;
            if (rs.next()) {
                otpremnicaID = rs.getInt("Sifra");
            }
            // The next number is the highest stored one plus one: with 41 stored the document gets
            // 42, and with none stored it gets 1.
            otpremnicaID++;
            // The result is written into the passed object rather than returned, so this must be
            // called before sacuvajOtpremnicu.
            otpremnica.setOtpremnicaID(otpremnicaID);

            rs.close();
            sqlNaredba.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new Exception("Greska pri vracanju sifre otpremnice!");
        }
    }

    /**
     * obezbedjuje menjanje stanja kolicine proizvoda u bazi na osnovu izdate
     * otpremnice
     *
     * @param otpremnica objekat za koji se menja stanje u bazi
     * @throws Exception
     */
    public void azurirajProizvod(Otpremnica otpremnica) throws Exception {
        try {
            String sql = "UPDATE Proizvod SET KolicinaNaStanju=? WHERE ProizvodID=?";
            PreparedStatement sqlNaredba = konekcija.prepareStatement(sql);

            for (StavkaOtpremnice s : otpremnica.getListaStavki()) {
                // The new stock is computed from the in-memory product, not re-read from the
                // table: 10 on hand minus 3 delivered gives 7.
                int novaKol = s.getProizvod().getKolicinaNaStanju() - s.getKolicina();
                // A shortfall stops the loop, but items earlier in the list are already updated
                // inside the open transaction, and only rollbackTransakcije undoes them.
                if (novaKol < 0) {
                    sqlNaredba.close();
                    // This plain Exception is not caught by the SQLException handler below, so the
                    // message with the product name and available amount reaches the caller
                    // unchanged.
                    throw new Exception("Raspoloziva kolicina " + s.getProizvod().getNaziv() + " je " + s.getProizvod().getKolicinaNaStanju());
                }
                sqlNaredba.setInt(1, novaKol);
                sqlNaredba.setInt(2, s.getProizvod().getProizvodID());
                sqlNaredba.executeUpdate();
                // The product object is kept equal to the table. If the same product appears in
                // two items, the second subtracts from the reduced amount: 10 with items of 3 and
                // 4 gives 7, then 3.
                s.getProizvod().setKolicinaNaStanju(novaKol);
            }

            sqlNaredba.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new Exception("Greska pri azuriranju proizvoda!");
        }
    }
}
