/*
 * Serializable document holding an ID, a date, a business partner and an ordered list of
 * StavkaOtpremnice items whose amounts add up to ukupanIznos. The total does not follow the items
 * on its own: callers add or change items, then call izracunajUkupanIznos to refresh it. The
 * no-argument constructor starts with an empty mutable list, so items can be appended at once; the
 * full constructor stores the given list as it is.
 */
package domen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Otpremnica implements Serializable {
    private int otpremnicaID;
    private Date datum;
    private double ukupanIznos;
    private PoslovniPartner poslovniPartner;
    private List<StavkaOtpremnice> listaStavki;

    public Otpremnica() {
        this.listaStavki = new ArrayList<>();
    }

     public Otpremnica(int otpremnicaID, Date datum, double ukupanIznos, PoslovniPartner poslovniPartner, List<StavkaOtpremnice> listaStavki) {
        this.otpremnicaID = otpremnicaID;
        this.datum = datum;
        this.ukupanIznos = ukupanIznos;
        this.poslovniPartner = poslovniPartner;
        this.listaStavki = listaStavki;
    }

    public int getOtpremnicaID() {
        return otpremnicaID;
    }

    public void setOtpremnicaID(int otpremnicaID) {
        this.otpremnicaID = otpremnicaID;
    }

    public Date getDatum() {
        return datum;
    }

    public void setDatum(Date datum) {
        this.datum = datum;
    }

    public double getUkupanIznos() {
        return ukupanIznos;
    }

    public void setUkupanIznos(double ukupanIznos) {
        this.ukupanIznos = ukupanIznos;
    }

    public PoslovniPartner getPoslovniPartner() {
        return poslovniPartner;
    }

    public void setPoslovniPartner(PoslovniPartner poslovniPartner) {
        this.poslovniPartner = poslovniPartner;
    }

    /**
     * Returns the list itself, so items added or removed through it change this document and the
     * numbers dodajStavkuOtpremnice hands out next.
     */
    public List<StavkaOtpremnice> getListaStavki() {
        return listaStavki;
    }

    public void setListaStavki(List<StavkaOtpremnice> listaStavki) {
        this.listaStavki = listaStavki;
    }
    
    /**
     * Appends a blank item numbered one past the current count; with two items already present,
     * the new one gets number 3.
     */
    public void dodajStavkuOtpremnice(){
        int rbStavke = listaStavki.size()+1;
        listaStavki.add(new StavkaOtpremnice(rbStavke, 0, 0.0, new Proizvod()));
    }
    
    /**
     * Recomputes the total from zero by summing every item's getIznos, so repeated calls do not
     * double-count, and an empty list gives 0.0.
     */
    public void izracunajUkupanIznos(){
        ukupanIznos = 0.0;
        for (StavkaOtpremnice s: listaStavki) {
            ukupanIznos += s.getIznos();
        }
    }
    
}
