/*
 * Serializable street address holding a street name, a street number and a Mesto, which toString
 * joins into one line.
 */
package domen;

import java.io.Serializable;

public class Adresa implements Serializable {
    private String nazivUlice;
    private String brojUlice;
    private Mesto mesto;

    public Adresa(String nazivUlice, String brojUlice, Mesto mesto) {
        this.nazivUlice = nazivUlice;
        this.brojUlice = brojUlice;
        this.mesto = mesto;
    }

    /**
     * Fills both strings with "n/a" and creates a fresh Mesto, so a newly made Adresa prints
     * placeholders rather than null.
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
        // A street "Main" with number "5" gives "Main 5, " followed by the Mesto's own toString.
        return nazivUlice + " " + brojUlice +", " + mesto;
    }


}
