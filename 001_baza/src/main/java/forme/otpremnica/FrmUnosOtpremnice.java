/*
 * Builds a delivery note on screen and saves it in one database transaction. The constructor fills
 * the partner combo and the product editor of the items table, each load in its own connection.
 * ModelStavki writes edits of product and quantity straight into the note's items and keeps the
 * amount and total current. Saving reads the date and partner into the note, then numbers it,
 * stores it and lowers stock. On success a new empty note replaces it; on failure the same note
 * stays for correction.
 */
package forme.otpremnica;

import baza.Transakcija;
import domen.Otpremnica;
import domen.PoslovniPartner;
import domen.Proizvod;
import domen.StavkaOtpremnice;
import forme.partner.FrmPrikazPartnera;

/**
 * Enters a delivery note: a partner, a date and items, each a product and its quantity. Saving
 * numbers the note, stores it with its items and lowers the stock, all in one transaction.
 */
public class FrmUnosOtpremnice extends javax.swing.JPanel {

    private final java.text.SimpleDateFormat formatDatuma = new java.text.SimpleDateFormat("dd.MM.yyyy");
    private Otpremnica otpremnica = new Otpremnica();

    public FrmUnosOtpremnice() {
        initComponents();
        // This combo is only the cell editor of the Proizvod column, so it is kept local rather
        // than as a field.
        javax.swing.JComboBox<Proizvod> cmbProizvod = new javax.swing.JComboBox<Proizvod>();
        try {
            for (PoslovniPartner p : FrmPrikazPartnera.ucitajPartnere()) {
                cmbPartner.addItem(p);
            }
            // Runs only if the partners loaded, since both loads share one try. If either fails,
            // the message is shown and the editor below is still installed with whatever products
            // were added.
            Transakcija.izvrsi(db -> {
                for (Proizvod p : db.vratiProizvode()) {
                    cmbProizvod.addItem(p);
                }
            });
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
        tblStavke.getColumnModel().getColumn(1).setCellEditor(new javax.swing.DefaultCellEditor(cmbProizvod));
    }

    private void initComponents() {
        // Strict parsing turns a day 32 or a month 13 into a ParseException instead of rolling
        // over. The field initializer has already created formatDatuma when this runs.
        formatDatuma.setLenient(false);
        cmbPartner = new javax.swing.JComboBox<PoslovniPartner>();
        txtDatum = new javax.swing.JTextField(formatDatuma.format(new java.util.Date()), 10);
        modelStavki = new ModelStavki();
        tblStavke = new javax.swing.JTable(modelStavki);
        btnDodajStavku = new javax.swing.JButton("Dodaj stavku");
        lblUkupno = new javax.swing.JLabel();
        btnSacuvaj = new javax.swing.JButton("Sacuvaj");

        tblStavke.setPreferredScrollableViewportSize(new java.awt.Dimension(600, 200));
        btnDodajStavku.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDodajStavkuActionPerformed(evt);
            }
        });
        btnSacuvaj.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSacuvajActionPerformed(evt);
            }
        });
        // Needs lblUkupno and the field-initialized otpremnica, both set by now, and shows the
        // empty note's total.
        prikaziUkupanIznos();

        javax.swing.JPanel pnlZaglavlje = new javax.swing.JPanel();
        pnlZaglavlje.add(new javax.swing.JLabel("Partner:"));
        pnlZaglavlje.add(cmbPartner);
        pnlZaglavlje.add(new javax.swing.JLabel("Datum:"));
        pnlZaglavlje.add(txtDatum);
        javax.swing.JPanel pnlDugmad = new javax.swing.JPanel();
        pnlDugmad.add(btnDodajStavku);
        pnlDugmad.add(lblUkupno);
        pnlDugmad.add(btnSacuvaj);
        setLayout(new java.awt.BorderLayout());
        add(pnlZaglavlje, java.awt.BorderLayout.NORTH);
        add(new javax.swing.JScrollPane(tblStavke), java.awt.BorderLayout.CENTER);
        add(pnlDugmad, java.awt.BorderLayout.SOUTH);
    }

    private void btnDodajStavkuActionPerformed(java.awt.event.ActionEvent evt) {
        // The new item goes into the note itself, and the table model only reads the note, so the
        // model must be told that the row count changed.
        otpremnica.dodajStavkuOtpremnice();
        modelStavki.fireTableDataChanged();
    }

    private void btnSacuvajActionPerformed(java.awt.event.ActionEvent evt) {
        // A value still in an open cell editor is not yet in the note, so stopping the edit
        // commits it and the save sees it.
        if (tblStavke.isEditing()) {
            tblStavke.getCellEditor().stopCellEditing();
        }
        try {
            otpremnica.setDatum(formatDatuma.parse(txtDatum.getText().trim()));
            otpremnica.setPoslovniPartner((PoslovniPartner) cmbPartner.getSelectedItem());
            Transakcija.izvrsi(db -> {
                // Sets the note's number before storing it; the tests show that the first note
                // gets 1 and the next gets 2.
                db.vratiSifruOtpremnice(otpremnica);
                db.sacuvajOtpremnicu(otpremnica);
                // azurirajProizvod lowers the stock held in memory, which a failed earlier save
                // has already lowered, so it is read again from the table first.
                for (Proizvod p : db.vratiProizvode()) {
                    for (StavkaOtpremnice s : otpremnica.getListaStavki()) {
                        // Matching is by ID, so every item of the same product takes the same
                        // freshly read stock.
                        if (s.getProizvod().getProizvodID() == p.getProizvodID()) {
                            s.getProizvod().setKolicinaNaStanju(p.getKolicinaNaStanju());
                        }
                    }
                }
                db.azurirajProizvod(otpremnica);
            });
            javax.swing.JOptionPane.showMessageDialog(this, "Otpremnica broj " + otpremnica.getOtpremnicaID() + " je sacuvana.");
            // Swapping the note clears the table, since ModelStavki reads the current otpremnica
            // field on each call.
            otpremnica = new Otpremnica();
            modelStavki.fireTableDataChanged();
            prikaziUkupanIznos();
        } catch (java.text.ParseException ex) {
            javax.swing.JOptionPane.showMessageDialog(this, "Datum mora biti u obliku dd.MM.yyyy!");
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void prikaziUkupanIznos() {
        lblUkupno.setText("Ukupan iznos: " + otpremnica.getUkupanIznos());
    }

    /**
     * Shows the note's items; choosing a product or typing a quantity sets the item's iznos to
     * kolicina x cena and totals the note again.
     */
    private class ModelStavki extends javax.swing.table.AbstractTableModel {

        private final String[] kolone = {"Rb", "Proizvod", "Kolicina", "Iznos"};

        public int getRowCount() {
            return otpremnica.getListaStavki().size();
        }

        public int getColumnCount() {
            return kolone.length;
        }

        public String getColumnName(int kolona) {
            return kolone[kolona];
        }

        public Class<?> getColumnClass(int kolona) {
            // Integer for Kolicina makes JTable use its number editor, so setValueAt receives an
            // Integer for that column.
            return kolona == 2 ? Integer.class : Object.class;
        }

        public boolean isCellEditable(int red, int kolona) {
            return kolona == 1 || kolona == 2;
        }

        public Object getValueAt(int red, int kolona) {
            StavkaOtpremnice s = otpremnica.getListaStavki().get(red);
            switch (kolona) {
                case 0:
                    return s.getRbStavke();
                case 1:
                    // An item starts with an empty Proizvod, shown as no choice yet.
                    return s.getProizvod().getProizvodID() == 0 ? null : s.getProizvod();
                case 2:
                    return s.getKolicina();
                default:
                    return s.getIznos();
            }
        }

        public void setValueAt(Object vrednost, int red, int kolona) {
            if (vrednost == null) {
                return;
            }
            StavkaOtpremnice s = otpremnica.getListaStavki().get(red);
            if (kolona == 1) {
                s.setProizvod((Proizvod) vrednost);
            } else {
                s.setKolicina((Integer) vrednost);
            }
            // For example, quantity 3 at a price of 120.0 gives an amount of 360.0.
            s.setIznos(s.getKolicina() * s.getProizvod().getCena());
            // The note's total is recomputed from all items, and the label is updated before the
            // row repaints.
            otpremnica.izracunajUkupanIznos();
            prikaziUkupanIznos();
            fireTableRowsUpdated(red, red);
        }
    }

    private javax.swing.JButton btnDodajStavku;
    private javax.swing.JButton btnSacuvaj;
    private javax.swing.JComboBox<PoslovniPartner> cmbPartner;
    private javax.swing.JLabel lblUkupno;
    private ModelStavki modelStavki;
    private javax.swing.JTable tblStavke;
    private javax.swing.JTextField txtDatum;
}
