/*
 * Builds a FizickoLice from the entered texts and the chosen place, and saves it in its own
 * transaction. The two static helpers are shared with the table screen. ucitajMesta fills a place
 * combo from the database. napraviFizickoLice turns texts into a person, and it rejects a missing
 * place or non-numeric numbers before any write.
 */
package forme.partner;

import baza.Transakcija;
import domen.Adresa;
import domen.FizickoLice;
import domen.Mesto;

/**
 * Enters one new partner. DBKomunikacija saves only physical persons, so the partner is a
 * FizickoLice.
 */
public class FrmUnosPartnera extends javax.swing.JDialog {

    public FrmUnosPartnera(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        try {
            // A failed load leaves the place combo empty, so saving then stops at the missing
            // place.
            ucitajMesta(cmbMesto);
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        txtPartnerID = new javax.swing.JTextField(15);
        txtJmbg = new javax.swing.JTextField(15);
        txtIme = new javax.swing.JTextField(15);
        txtPrezime = new javax.swing.JTextField(15);
        txtGodRodj = new javax.swing.JTextField(15);
        txtUlica = new javax.swing.JTextField(15);
        txtBroj = new javax.swing.JTextField(15);
        cmbMesto = new javax.swing.JComboBox<Mesto>();
        btnSacuvaj = new javax.swing.JButton("Sacuvaj");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Unos novog partnera");
        btnSacuvaj.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSacuvajActionPerformed(evt);
            }
        });

        getContentPane().setLayout(new java.awt.GridLayout(0, 2, 5, 5));
        // Labels and components pair by index, nine of each. The empty last label puts the button
        // in the right column of the two-column grid.
        String[] labele = {"PartnerID:", "JMBG:", "Ime:", "Prezime:", "Godina rodjenja:", "Ulica:", "Broj:", "Mesto:", ""};
        javax.swing.JComponent[] polja = {txtPartnerID, txtJmbg, txtIme, txtPrezime, txtGodRodj, txtUlica, txtBroj, cmbMesto, btnSacuvaj};
        for (int i = 0; i < polja.length; i++) {
            getContentPane().add(new javax.swing.JLabel(labele[i]));
            getContentPane().add(polja[i]);
        }
        pack();
    }

    private void btnSacuvajActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            FizickoLice f = napraviFizickoLice(txtPartnerID.getText(), txtJmbg.getText(), txtIme.getText(), txtPrezime.getText(),
                    txtGodRodj.getText(), txtUlica.getText(), txtBroj.getText(), (Mesto) cmbMesto.getSelectedItem());
            Transakcija.izvrsi(db -> db.sacuvajFizickoLice(f));
            // The fields keep their text, so a second press sends the same PartnerID again.
            javax.swing.JOptionPane.showMessageDialog(this, "Partner je sacuvan.");
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Fills the combo with all stored places.
     */
    static void ucitajMesta(javax.swing.JComboBox<Mesto> cmbMesto) throws Exception {
        // Items are added inside the transaction, so a failure partway leaves the places already
        // read in the combo.
        Transakcija.izvrsi(db -> {
            for (Mesto m : db.vratiMesta()) {
                cmbMesto.addItem(m);
            }
        });
    }

    /**
     * Builds a physical person from the entered texts, before anything is saved.
     */
    static FizickoLice napraviFizickoLice(String partnerID, String jmbg, String ime, String prezime, String godRodj,
            String ulica, String broj, Mesto mesto) throws Exception {
        // The place is checked first, so a missing place is reported even when the numbers are
        // also wrong.
        if (mesto == null) {
            throw new Exception("Izaberite mesto!");
        }
        try {
            // Every text is trimmed, so " 1990 " parses, while "19a0" or an empty field throws and
            // is turned into the message below.
            FizickoLice f = new FizickoLice(jmbg.trim(), ime.trim(), prezime.trim(), Integer.parseInt(godRodj.trim()),
                    new Adresa(ulica.trim(), broj.trim(), mesto));
            // The PartnerID is typed by the user rather than generated, and it is set after
            // construction because the constructor takes none.
            f.setPartnerID(Integer.parseInt(partnerID.trim()));
            return f;
        } catch (NumberFormatException ex) {
            throw new Exception("PartnerID i godina rodjenja moraju biti brojevi!");
        }
    }

    private javax.swing.JButton btnSacuvaj;
    private javax.swing.JComboBox<Mesto> cmbMesto;
    private javax.swing.JTextField txtBroj;
    private javax.swing.JTextField txtGodRodj;
    private javax.swing.JTextField txtIme;
    private javax.swing.JTextField txtJmbg;
    private javax.swing.JTextField txtPartnerID;
    private javax.swing.JTextField txtPrezime;
    private javax.swing.JTextField txtUlica;
}
