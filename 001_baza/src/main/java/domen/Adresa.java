/*
 * Holds a street name, a house number and the Mesto it lies in, in the form the database layer
 * reads and writes; it is Serializable so instances can be serialized.
 */
package domen;

import java.io.Serializable;

/**
 *
 * Mapira podatke o tipu Adresa.
 */
public class Adresa implements Serializable {

    private String nazivUlice;

    private String brojUlice;

    private Mesto mesto; // n:1

    public Adresa(String nazivUlice, String brojUlice, Mesto mesto) {
        this.nazivUlice = nazivUlice;
        this.brojUlice = brojUlice;
        this.mesto = mesto;
    }

    /**
     * Fills placeholders instead of nulls, so toString prints n/a n/a followed by an empty Mesto
     * rather than failing or printing null.
     */
    public Adresa() {
        this.nazivUlice = "n/a";
        this.brojUlice = "n/a";
        this.mesto = new Mesto();
    }

    public String getNazivUlice() {
        return nazivUlice;
    }

    public void setNazivUlice(String nazivUlice) {
        this.nazivUlice = nazivUlice;
    }

    public String getBrojUlice() {
        return brojUlice;
    }

    public void setBrojUlice(String brojUlice) {
        this.brojUlice = brojUlice;
    }

    public Mesto getMesto() {
        return mesto;
    }

    public void setMesto(Mesto mesto) {
        this.mesto = mesto;
    }

    @Override
    public String toString() {
        // Prints street and number, then a comma and the city's own toString, for example a street
        // with number 5 gives the street name, then 5, then a comma and the city text.
        return (nazivUlice + " " + brojUlice + ", " + mesto);
    }
}
