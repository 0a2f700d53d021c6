/*
 * One line of a delivery note, holding its ordinal, quantity, amount and product. The amount is
 * not derived here, so whoever changes the product or quantity must set it again.
 */
package domen;

import java.io.Serializable;

public class StavkaOtpremnice implements Serializable {
    /**
     * The ordinal has no setter, so it stays as given at construction.
     */
    private int rbStavke;
    private int kolicina;
    private double iznos;
    private Proizvod proizvod;

    public StavkaOtpremnice(int rbStavke, int kolicina, double iznos, Proizvod proizvod) {
        this.rbStavke = rbStavke;
        this.kolicina = kolicina;
        this.iznos = iznos;
        this.proizvod = proizvod;
    }

    public int getRbStavke() {
        return rbStavke;
    }

    public int getKolicina() {
        return kolicina;
    }

    public void setKolicina(int kolicina) {
        this.kolicina = kolicina;
    }

    public double getIznos() {
        return iznos;
    }

    public void setIznos(double iznos) {
        this.iznos = iznos;
    }

    public Proizvod getProizvod() {
        return proizvod;
    }

    public void setProizvod(Proizvod proizvod) {
        this.proizvod = proizvod;
    }

}
