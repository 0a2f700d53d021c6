/*
 * Common base of physical and legal partners, holding an ID that is 0 until set and an address
 * that the subclasses assign.
 */
package domen;

import java.io.Serializable;

public abstract class PoslovniPartner implements Serializable {
    private int partnerID;
    protected Adresa adresa;

    public int getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(int partnerID) {
        this.partnerID = partnerID;
    }

    public Adresa getAdresa() {
        return adresa;
    }

}
