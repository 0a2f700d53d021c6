/*
 * Collects physical persons as table rows, each a set of texts plus a place chosen from a combo
 * editor, and saves them together. Saving first turns every row into a FizickoLice through
 * FrmUnosPartnera.napraviFizickoLice, so one bad row stops everything before the database is
 * touched. The writes then run in one Transakcija, so a failed save, such as a repeated PartnerID,
 * rolls back the rows already written.
 */
package forme.partner;

import baza.Transakcija;
import domen.FizickoLice;
import domen.Mesto;

import java.util.ArrayList;
import java.util.List;

/**
 * Enters several physical persons as rows of a table and saves them all in one transaction.
 */
public class FrmUnosFizickihLicaTabela extends javax.swing.JPanel {

    public FrmUnosFizickihLicaTabela() {
        initComponents();
        javax.swing.JComboBox<Mesto> cmbMesto = new javax.swing.JComboBox<Mesto>();
        try {
            FrmUnosPartnera.ucitajMesta(cmbMesto);
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
        // Column 7 is Mesto. The editor is set even when loading the places failed, which leaves
        // an empty combo.
        tblFizickaLica.getColumnModel().getColumn(7).setCellEditor(new javax.swing.DefaultCellEditor(cmbMesto));
    }

    private void initComponents() {
        modelTabele = new javax.swing.table.DefaultTableModel(
                new String[]{"PartnerID", "JMBG", "Ime", "Prezime", "God. rodj.", "Ulica", "Broj", "Mesto"}, 0);
        tblFizickaLica = new javax.swing.JTable(modelTabele);
        btnDodajRed = new javax.swing.JButton("Dodaj red");
        btnSacuvaj = new javax.swing.JButton("Sacuvaj");

        tblFizickaLica.setPreferredScrollableViewportSize(new java.awt.Dimension(800, 250));
        btnDodajRed.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDodajRedActionPerformed(evt);
            }
        });
        btnSacuvaj.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSacuvajActionPerformed(evt);
            }
        });

        javax.swing.JPanel pnlDugmad = new javax.swing.JPanel();
        pnlDugmad.add(btnDodajRed);
        pnlDugmad.add(btnSacuvaj);
        setLayout(new java.awt.BorderLayout());
        add(new javax.swing.JScrollPane(tblFizickaLica), java.awt.BorderLayout.CENTER);
        add(pnlDugmad, java.awt.BorderLayout.SOUTH);
    }

    private void btnDodajRedActionPerformed(java.awt.event.ActionEvent evt) {
        // Text cells start as empty strings so that the String casts in the save hold. Mesto
        // starts as null, so an unchosen place is refused with "Izaberite mesto!".
        modelTabele.addRow(new Object[]{"", "", "", "", "", "", "", null});
    }

    private void btnSacuvajActionPerformed(java.awt.event.ActionEvent evt) {
        if (tblFizickaLica.isEditing()) {
            // Commits a cell still being edited, which would otherwise be read with its old value.
            tblFizickaLica.getCellEditor().stopCellEditing();
        }
        try {
            List<FizickoLice> lica = new ArrayList<FizickoLice>();
            for (int i = 0; i < modelTabele.getRowCount(); i++) {
                String[] p = new String[7];
                for (int j = 0; j < p.length; j++) {
                    p[j] = (String) modelTabele.getValueAt(i, j);
                }
                // Columns 0 to 6 map in order to PartnerID, JMBG, name, surname, birth year,
                // street and number.
                lica.add(FrmUnosPartnera.napraviFizickoLice(p[0], p[1], p[2], p[3], p[4], p[5], p[6], (Mesto) modelTabele.getValueAt(i, 7)));
            }
            Transakcija.izvrsi(db -> {
                for (FizickoLice f : lica) {
                    db.sacuvajFizickoLice(f);
                }
            });
            // Rows are cleared only after the commit, so on failure they stay for correction. With
            // no rows the transaction does nothing and the message reports 0.
            modelTabele.setRowCount(0);
            javax.swing.JOptionPane.showMessageDialog(this, "Sacuvano fizickih lica: " + lica.size());
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private javax.swing.JButton btnDodajRed;
    private javax.swing.JButton btnSacuvaj;
    private javax.swing.table.DefaultTableModel modelTabele;
    private javax.swing.JTable tblFizickaLica;
}
