/*
 * Serializable business partner for a legal entity, adding naziv, zr and matBroj to the adresa
 * inherited from PoslovniPartner.
 */
package domen;

import java.io.Serializable;

public class PravnoLice extends PoslovniPartner implements Serializable {
    private String naziv;
    private String zr;
    private String matBroj;

    /**
     * Sets the inherited adresa to a placeholder Adresa so it is not null, while the three own
     * strings stay null.
     */
    public PravnoLice() {
        this.adresa = new Adresa();
    }

    public PravnoLice(String naziv, String zr, String matBroj, Adresa adresa) {
        this.naziv = naziv;
        this.zr = zr;
        this.matBroj = matBroj;
        this.adresa = adresa;
    }

    public String getNaziv() {
        return naziv;
    }

    public void setNaziv(String naziv) {
        this.naziv = naziv;
    }

    public String getZr() {
        return zr;
    }

    public void setZr(String zr) {
        this.zr = zr;
    }

    public String getMatBroj() {
        return matBroj;
    }

    public void setMatBroj(String matBroj) {
        this.matBroj = matBroj;
    }

    @Override
    public String toString() {
        // Shows only naziv and matBroj, so an object from the no-argument constructor prints "null
        // - null".
        return naziv +" - "+ matBroj;
    }

}
