/*
 * Fills a read-only table with one row per partner from FrmPrikazPartnera.ucitajPartnere when the
 * dialog opens. A load failure leaves the table empty and shows the message.
 */
package forme.partner;

import domen.PoslovniPartner;

/**
 * Shows all stored partners, physical and legal, a row each.
 */
public class FrmPrikazPartneraTabela extends javax.swing.JDialog {

    public FrmPrikazPartneraTabela(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        try {
            for (PoslovniPartner p : FrmPrikazPartnera.ucitajPartnere()) {
                // The middle cell holds the partner object itself and is drawn by its toString,
                // such as "Firma - 0876" for a legal person.
                modelTabele.addRow(new Object[]{p.getPartnerID(), p, p.getAdresa()});
            }
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        modelTabele = new javax.swing.table.DefaultTableModel(new String[]{"PartnerID", "Partner", "Adresa"}, 0);
        tblPartneri = new javax.swing.JTable(modelTabele);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Prikaz partnera u tabeli");
        // DefaultTableModel cells are editable, so removing the editor for Object columns, which
        // all three columns are, makes the table read-only.
        tblPartneri.setDefaultEditor(Object.class, null);
        tblPartneri.setPreferredScrollableViewportSize(new java.awt.Dimension(700, 250));

        getContentPane().add(new javax.swing.JScrollPane(tblPartneri), java.awt.BorderLayout.CENTER);
        pack();
    }

    private javax.swing.table.DefaultTableModel modelTabele;
    private javax.swing.JTable tblPartneri;
}
