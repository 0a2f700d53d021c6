/*
 * Checks that Otpremnica numbers each added item from one in list order, and that recomputing the
 * total sums the item amounts instead of adding to the previous total.
 */
package domen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OtpremnicaTest {

    @Test
    public void stavkeSeNumerisuIUkupanIznosSeRacunaIznova() {
        Otpremnica o = new Otpremnica();
        o.izracunajUkupanIznos();
        assertEquals(0.0, o.getUkupanIznos(), 0.0);
        o.dodajStavkuOtpremnice();
        o.dodajStavkuOtpremnice();
        o.dodajStavkuOtpremnice();
        for (StavkaOtpremnice s : o.getListaStavki()) {
            assertEquals(o.getListaStavki().indexOf(s) + 1, s.getRbStavke());
            s.setIznos(s.getRbStavke() * 10.5);
        }
        o.izracunajUkupanIznos();
        o.izracunajUkupanIznos();
        // The amounts are 10.5, 21 and 31.5, which sum to 63, so calling the recompute twice must
        // not double the total.
        assertEquals(63.0, o.getUkupanIznos(), 0.001);
    }
}
