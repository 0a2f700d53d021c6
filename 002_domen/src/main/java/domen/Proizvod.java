/*
 * A product with an ID, name, price and stock. Only the stock can change after construction, and
 * toString shows just the name in the item editor.
 */
package domen;

import java.io.Serializable;

public class Proizvod implements Serializable {
    private int proizvodID;
    private String naziv;
    private double cena;
    private int kolicinaNaStanju;

    /**
     * Leaves the ID at 0, the price at 0.0 and the stock at 0.
     */
    public Proizvod() {
    }

    public Proizvod(int proizvodID, String naziv, double cena, int kolicinaNaStanju) {
        this.proizvodID = proizvodID;
        this.naziv = naziv;
        this.cena = cena;
        this.kolicinaNaStanju = kolicinaNaStanju;
    }

    public int getProizvodID() {
        return proizvodID;
    }

    public String getNaziv() {
        return naziv;
    }

    public double getCena() {
        return cena;
    }

    public int getKolicinaNaStanju() {
        return kolicinaNaStanju;
    }

    /**
     * Stock is overwritten, not adjusted, when the delivery-note screen copies in a fresh read.
     */
    public void setKolicinaNaStanju(int kolicinaNaStanju) {
        this.kolicinaNaStanju = kolicinaNaStanju;
    }

    @Override
    public String toString() {
        return naziv;
    }

}
