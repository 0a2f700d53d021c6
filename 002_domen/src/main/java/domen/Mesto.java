/*
 * A place identified by its Ptt. toString gives the Ptt and then the name, for example "21000 Novi
 * Sad", as the combos show it.
 */
package domen;

import java.io.Serializable;

public class Mesto implements Serializable {
    private long ptt;
    private String naziv;

    public Mesto() {
    }

    public Mesto(long ptt, String naziv) {
        this.ptt = ptt;
        this.naziv = naziv;
    }

    public long getPtt() {
        return ptt;
    }

    public String getNaziv() {
        return naziv;
    }

    @Override
    public String toString() {
        return ptt + " " + naziv;
    }

}
