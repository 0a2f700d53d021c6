/*
 * Takes a Ptt and a name, checks that the Ptt parses as a whole number, and stores the place
 * through Transakcija.izvrsi in a connection of its own. A parse failure is reported before the
 * database is touched. Any failure of the save, such as a Ptt already in the table, is shown as
 * the exception's message, and the dialog stays open for another try.
 */
package forme.mesto;

import baza.Transakcija;
import domen.Mesto;

/**
 * Enters one new place; a Ptt that is already stored is refused by the database.
 */
public class FrmUnosMesta extends javax.swing.JDialog {

    public FrmUnosMesta(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        txtPtt = new javax.swing.JTextField(15);
        txtNaziv = new javax.swing.JTextField(15);
        btnSacuvaj = new javax.swing.JButton("Sacuvaj");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Unos novog mesta");
        btnSacuvaj.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSacuvajActionPerformed(evt);
            }
        });

        getContentPane().setLayout(new java.awt.GridLayout(0, 2, 5, 5));
        getContentPane().add(new javax.swing.JLabel("Ptt:"));
        getContentPane().add(txtPtt);
        getContentPane().add(new javax.swing.JLabel("Naziv:"));
        getContentPane().add(txtNaziv);
        getContentPane().add(new javax.swing.JLabel());
        getContentPane().add(btnSacuvaj);
        pack();
    }

    private void btnSacuvajActionPerformed(java.awt.event.ActionEvent evt) {
        long ptt;
        try {
            // Surrounding spaces are trimmed first, so " 21000 " parses to 21000, while an empty
            // field or "21 000" lands in the catch.
            ptt = Long.parseLong(txtPtt.getText().trim());
        } catch (NumberFormatException ex) {
            javax.swing.JOptionPane.showMessageDialog(this, "Ptt mora biti broj!");
            return;
        }
        try {
            Mesto mesto = new Mesto(ptt, txtNaziv.getText().trim());
            Transakcija.izvrsi(db -> db.sacuvajMesto(mesto));
            // The fields are not cleared, so the next entry starts from the last values.
            javax.swing.JOptionPane.showMessageDialog(this, "Mesto je sacuvano.");
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private javax.swing.JButton btnSacuvaj;
    private javax.swing.JTextField txtNaziv;
    private javax.swing.JTextField txtPtt;
}
