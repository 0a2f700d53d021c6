/*
 * Loads every stored partner into a combo and, on each selection, writes that partner's data into
 * a read-only text area. The load goes through ucitajPartnere, which other screens also call, each
 * call in its own connection. A load failure leaves the combo empty and only shows the message.
 */
package forme.partner;

import baza.Transakcija;
import domen.FizickoLice;
import domen.PoslovniPartner;
import domen.PravnoLice;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the data of one partner, physical or legal, picked from all stored partners.
 */
public class FrmPrikazPartnera extends javax.swing.JDialog {

    public FrmPrikazPartnera(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        try {
            for (PoslovniPartner p : ucitajPartnere()) {
                cmbPartneri.addItem(p);
            }
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        cmbPartneri = new javax.swing.JComboBox<PoslovniPartner>();
        txtPodaci = new javax.swing.JTextArea(6, 35);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Prikaz partnera");
        txtPodaci.setEditable(false);
        cmbPartneri.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbPartneriActionPerformed(evt);
            }
        });

        getContentPane().setLayout(new java.awt.BorderLayout(5, 5));
        getContentPane().add(cmbPartneri, java.awt.BorderLayout.NORTH);
        getContentPane().add(new javax.swing.JScrollPane(txtPodaci), java.awt.BorderLayout.CENTER);
        pack();
    }

    private void cmbPartneriActionPerformed(java.awt.event.ActionEvent evt) {
        PoslovniPartner p = (PoslovniPartner) cmbPartneri.getSelectedItem();
        // getSelectedItem gives null when the combo holds nothing, and then there is nothing to
        // show.
        if (p == null) {
            return;
        }
        String podaci = "PartnerID: " + p.getPartnerID() + "\n";
        if (p instanceof FizickoLice) {
            FizickoLice f = (FizickoLice) p;
            podaci += "Fizicko lice\nIme i prezime: " + f.getIme() + " " + f.getPrezime() + "\nJMBG: " + f.getJmbg()
                    + "\nGodina rodjenja: " + f.getGodRodj() + "\n";
        } else {
            // Any partner that is not a FizickoLice is taken to be a PravnoLice, the only other
            // kind ucitajPartnere loads; another subclass would fail this cast.
            PravnoLice pl = (PravnoLice) p;
            podaci += "Pravno lice\nNaziv: " + pl.getNaziv() + "\nZiro racun: " + pl.getZr()
                    + "\nMaticni broj: " + pl.getMatBroj() + "\n";
        }
        // The address text comes from Adresa's own toString, for example "Zmaj Jovina 5, 21000
        // Novi Sad".
        txtPodaci.setText(podaci + "Adresa: " + p.getAdresa());
    }

    /**
     * Reads all physical and legal persons in a connection of their own.
     */
    public static List<PoslovniPartner> ucitajPartnere() throws Exception {
        List<PoslovniPartner> partneri = new ArrayList<PoslovniPartner>();
        Transakcija.izvrsi(db -> {
            // Physical persons are added before legal ones, so every list built from this shows
            // them in that order. The list is filled inside the lambda because only an effectively
            // final reference can be captured.
            partneri.addAll(db.vratiFizickaLica());
            partneri.addAll(db.vratiPravnaLica());
        });
        return partneri;
    }

    private javax.swing.JComboBox<PoslovniPartner> cmbPartneri;
    private javax.swing.JTextArea txtPodaci;
}
