/*
 * A partner who is a physical person, holding JMBG, first name, surname and birth year, with the
 * address stored in the inherited field. Its toString, name and surname followed by the JMBG, is
 * what the combos and tables show.
 */
package domen;

import java.io.Serializable;

public class FizickoLice extends PoslovniPartner implements Serializable {
    private String jmbg;
    private String ime;
    private String prezime;
    private int godRodj;

    public FizickoLice(String jmbg, String ime, String prezime, int godRodj, Adresa adresa) {
        this.jmbg = jmbg;
        this.ime = ime;
        this.prezime = prezime;
        this.godRodj = godRodj;
        this.adresa = adresa;
    }

    public String getJmbg() {
        return jmbg;
    }

    public String getIme() {
        return ime;
    }

    public String getPrezime() {
        return prezime;
    }

    public int getGodRodj() {
        return godRodj;
    }

    @Override
    public String toString() {
        return ime + " " + prezime + " - " + jmbg;
    }

}
