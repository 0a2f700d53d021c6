/*
 * Main window of the Swing application: a menu bar whose items each open a new window for entering
 * or viewing partners, entering places, or entering a delivery document. Form classes that take
 * the frame in their constructor are shown directly, while the two panel-style forms are wrapped
 * in a modal JDialog built on the spot. Each menu click creates a fresh form instance, so nothing
 * typed in one opening carries over to the next. main selects the Nimbus look and feel, when it is
 * installed, before creating the frame on the event dispatch thread.
 */
package forme.glavna;

import forme.mesto.FrmUnosMesta;
import forme.otpremnica.FrmUnosOtpremnice;
import forme.partner.FrmPrikazPartnera;
import forme.partner.FrmPrikazPartneraTabela;
import forme.partner.FrmUnosFizickihLicaTabela;
import forme.partner.FrmUnosPartnera;

import java.awt.BorderLayout;

import javax.swing.JDialog;

public class FrmGlavna extends javax.swing.JFrame {

    /**
     * Creates new form FrmGlavna
     */
    public FrmGlavna() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jmbGlavniMeni = new javax.swing.JMenuBar();
        jmPartner = new javax.swing.JMenu();
        jmiNoviPartner = new javax.swing.JMenuItem();
        jmiPrikazPartnera = new javax.swing.JMenuItem();
        jmiPrikazPartneraTabela = new javax.swing.JMenuItem();
        jmiUnosFizickihTabela = new javax.swing.JMenuItem();
        jmMesto = new javax.swing.JMenu();
        jmiNovoMesto = new javax.swing.JMenuItem();
        jmOtpremnica = new javax.swing.JMenu();
        jmiNovaOtpremnica = new javax.swing.JMenuItem();

        // Closing the main window ends the whole application, unlike the dialogs it opens, which
        // only dispose themselves.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jmPartner.setText("Rad sa partnerima");

        jmiNoviPartner.setText("Unos novog partnera");
        // Each anonymous listener only forwards the event to the matching private handler below,
        // so behaviour changes belong in those handlers.
        jmiNoviPartner.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiNoviPartnerActionPerformed(evt);
            }
        });
        jmPartner.add(jmiNoviPartner);

        jmiPrikazPartnera.setText("Prikaz partnera");
        jmiPrikazPartnera.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiPrikazPartneraActionPerformed(evt);
            }
        });
        jmPartner.add(jmiPrikazPartnera);

        jmiPrikazPartneraTabela.setText("Prikaz partnera u tabeli");
        jmiPrikazPartneraTabela.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiPrikazPartneraTabelaActionPerformed(evt);
            }
        });
        jmPartner.add(jmiPrikazPartneraTabela);

        jmiUnosFizickihTabela.setText("Unos fizickih lica - tabela");
        jmiUnosFizickihTabela.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiUnosFizickihTabelaActionPerformed(evt);
            }
        });
        jmPartner.add(jmiUnosFizickihTabela);

        jmbGlavniMeni.add(jmPartner);

        jmMesto.setText("Rad sa mestima");

        jmiNovoMesto.setText("Unos novog mesta");
        jmiNovoMesto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiNovoMestoActionPerformed(evt);
            }
        });
        jmMesto.add(jmiNovoMesto);

        jmbGlavniMeni.add(jmMesto);

        jmOtpremnica.setText("Dokument otpremnica");

        jmiNovaOtpremnica.setText("Unos nove otpremnice");
        jmiNovaOtpremnica.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiNovaOtpremnicaActionPerformed(evt);
            }
        });
        jmOtpremnica.add(jmiNovaOtpremnica);

        jmbGlavniMeni.add(jmOtpremnica);

        setJMenuBar(jmbGlavniMeni);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Creates a fresh entry form on every click, hands it this frame and a true flag, and shows it
     * with setVisible.
     */
    private void jmiNoviPartnerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmiNoviPartnerActionPerformed
        FrmUnosPartnera f = new FrmUnosPartnera(this, true);
        f.setVisible(true);
    }//GEN-LAST:event_jmiNoviPartnerActionPerformed

    private void jmiPrikazPartneraActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmiPrikazPartneraActionPerformed
        FrmPrikazPartnera f = new FrmPrikazPartnera(this, true);
        f.setVisible(true);
    }//GEN-LAST:event_jmiPrikazPartneraActionPerformed

    private void jmiPrikazPartneraTabelaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmiPrikazPartneraTabelaActionPerformed
        FrmPrikazPartneraTabela forma = new FrmPrikazPartneraTabela(this, true);
        forma.setVisible(true);
    }//GEN-LAST:event_jmiPrikazPartneraTabelaActionPerformed

    private void jmiUnosFizickihTabelaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmiUnosFizickihTabelaActionPerformed
        // This form is added to a container below, so it is a component rather than a window and
        // can only be shown inside the dialog built here.
        FrmUnosFizickihLicaTabela f = new FrmUnosFizickihLicaTabela();

        // The true flag makes the dialog modal: the main frame ignores input, and setVisible below
        // blocks until the dialog closes.
        JDialog dialog = new JDialog(this, true);
        // DISPOSE_ON_CLOSE releases the dialog when it closes, since a new one is built on every
        // click.
        dialog.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        dialog.setLayout(new BorderLayout());
        dialog.add(f, BorderLayout.CENTER);
        // pack sizes the dialog to the embedded form's preferred size, and BorderLayout.CENTER
        // lets the form fill the dialog.
        dialog.pack();
        dialog.setVisible(true);
    }//GEN-LAST:event_jmiUnosFizickihTabelaActionPerformed

    private void jmiNovoMestoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmiNovoMestoActionPerformed
        FrmUnosMesta formaMesto = new FrmUnosMesta(this, true);
        formaMesto.setVisible(true);
    }//GEN-LAST:event_jmiNovoMestoActionPerformed

    private void jmiNovaOtpremnicaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmiNovaOtpremnicaActionPerformed
        // Shown the same way as the table entry form: the panel is placed in a new modal dialog
        // that disposes itself on close.
        FrmUnosOtpremnice f = new FrmUnosOtpremnice();

        JDialog dialog = new JDialog(this, true);
        dialog.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        dialog.setLayout(new BorderLayout());
        dialog.add(f, BorderLayout.CENTER);
        dialog.pack();
        dialog.setVisible(true);
    }//GEN-LAST:event_jmiNovaOtpremnicaActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Searches the installed look and feels by display name; if Nimbus is absent the loop
            // ends without a match and the default stays in place.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Any of these four failures is logged, and start-up continues with the current look
            // and feel, so a theme problem does not stop the program.
            java.util.logging.Logger.getLogger(FrmGlavna.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FrmGlavna.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FrmGlavna.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FrmGlavna.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Swing components are meant to be created on the event dispatch thread, so the frame
            // is built and shown inside invokeLater after the look and feel is chosen.
            public void run() {
                new FrmGlavna().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JMenuItem jmiNovaOtpremnica;
    private javax.swing.JMenu jmMesto;
    private javax.swing.JMenu jmPartner;
    private javax.swing.JMenuBar jmbGlavniMeni;
    private javax.swing.JMenu jmOtpremnica;
    private javax.swing.JMenuItem jmiNoviPartner;
    private javax.swing.JMenuItem jmiNovoMesto;
    private javax.swing.JMenuItem jmiPrikazPartnera;
    private javax.swing.JMenuItem jmiPrikazPartneraTabela;
    private javax.swing.JMenuItem jmiUnosFizickihTabela;
    // End of variables declaration//GEN-END:variables
}
