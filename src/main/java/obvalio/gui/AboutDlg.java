package obvalio.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.Calendar;
import java.util.function.Supplier;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.border.Border;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.guiDialog;
import thunderheadeng.gui.guiLabel;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.gui.guiURLLabel;
import thunderheadeng.scene3d.gui.GPUInfoPnl;
import thunderheadeng.scene3d.nativebuffered.IRenderSurface;

public class AboutDlg extends guiDialog {

	/**
	 * Constructor
	 */
	public AboutDlg(JFrame parent, ObvaLioLM lm, Supplier<IRenderSurface.OpenGLInfo> infoSupplier) {
		// The title comes from `Version.FULL_NAME`, and only the OK button flag is requested from
		// the base dialog.
		super(parent, Version.FULL_NAME, OK);
		
		// Build the main canvas
		guiPanel canvas = newCanvas(false);
			guiPanel guts = new guiPanel();
			// A colour with alpha 0 makes this panel transparent, so the white canvas behind it
			// shows through.
			guts.setBackground(new Color(0,0,0,0));
			canvas.add(guts);
			
			GridBagHelper gbh = new GridBagHelper(guts, true);
			// With row spacing at zero, the only vertical gaps are the struts added by
			// `addEmptyRow`.
			gbh.d_rowSpace = 0;
			
			addEmptyRow(gbh);
			
			Object[] row = new Object[] { 
					String.format("%s: %s %s", Intl.intl("Revision"), Version.REVISION, Version.BITS), 
					0
			};
			
			gbh.addRow(row);
			
			addEmptyRow(gbh);

			row = new Object[] { 
					new guiLabel(guiUtil.loadObvalioIcon("banner60.png"))
			};
			
			gbh.addRow(row);
			
			addEmptyRow(gbh);
			
			// Long text goes through `lbl` so it wraps at 300 pixels instead of widening the
			// dialog.
			gbh.addFilledRow(lbl(Intl.intl("ObvaLio helps a user construct simulator input files and graphically view the results.  TOUGH2, TMVOC, TOUGHREACT, and TOUGH FX are the supported simulators.")));
			gbh.addFilledRow(Intl.intl("Developed by RockWare Inc."));
			gbh.addFilledRow(init(new guiURLLabel("http://www.vendor.example")));
			
			addEmptyRow(gbh);
			
			// Copyright
			gbh.addFilledRow(lbl(String.format(Intl.intl("Copyright (c) 1999-%d All Rights Reserved."), Calendar.getInstance().get(Calendar.YEAR))));

			// Licensing
			gbh.addFilledRow(lbl(lm.getDescription()));
			
			addEmptyRow(gbh);
			
			// The memory figures are a snapshot taken when the dialog is built and do not update
			// while it stays open.
			Runtime runtime = Runtime.getRuntime();

			// Memory
			gbh.addFilledRow(lbl(String.format(Intl.intl("Free Java Memory:  %d MB\nJava Memory Limit:  %d MB\nJava Max Memory:  %d MB"), runtime.freeMemory()/1024/1024, runtime.totalMemory()/1024/1024, runtime.maxMemory()/1024/1024)));
			
			addEmptyRow(gbh);
			
			// GPU Info
			{
				gbh.addTitle("GPU Information");
	
				addEmptyRow(gbh);
				
				// The GPU panel gets the caller's supplier of OpenGL details, so the dialog itself
				// holds no renderer state.
				row = new Object[] {
					new GPUInfoPnl(infoSupplier, true), 
					0,
					1.0
				};
				
				gbh.addIdentRow(row);
	
			}
			
			addEmptyRow(gbh);
			
			// Image
			row = new Object[] {
					new guiLabel(thunderheadeng.gui.guiUtil.loadTeciIcon("teci_logo.png")), 
					0,
			};
			
			gbh.addRow(row);
			
			addEmptyRow(gbh);
			
			// Called once, after the last row has been added.
			gbh.finalizeRows();
		getDialogPane().add(canvas, BorderLayout.CENTER);

		
		// The OK button already exists from the base dialog's OK flag; it is reused so it keeps
		// its inherited handling.
		JButton btnOK = getButton(OK);
		JButton btnDisclaimer = new JButton(Intl.intl("Disclaimer"));
		btnDisclaimer.addActionListener(a -> showDisclaimer());
		
		JButton btnCredits = new JButton(Intl.intl("Credits"));
		btnCredits.addActionListener(a -> showCredits());
		
		// This replaces the button row, with OK placed last after the two new buttons.
		setButtons(new JComponent[] { btnDisclaimer, btnCredits, btnOK });
		
		// Pressing Enter anywhere in the dialog activates OK.
		getRootPane().setDefaultButton(btnOK);
	}

	private void showCredits() {
		String msg = 
				"ObvaLio uses the following open source libraries:\n" + 
				"        FreeImage v3.18.0\n" + 
				"        ImageInfo v1.1\n" + 
				"        FreeType v2.2.1\n" + 
				"        FTGL v2.15\n" + 
				"        VTK 8.1.0";

		// The credit text is fixed and untranslated; only the window title goes through `Intl`.
		JOptionPane.showMessageDialog(this, msg, Intl.intl("Credits"), JOptionPane.INFORMATION_MESSAGE);
	}

	private void showDisclaimer() {
		String msg = 
				"Vendor Software makes no warranty, expressed or implied, to \n" + 
				"users of ObvaLio, and accepts no responsibility for its use. Users of ObvaLio\n" + 
				"assume sole responsibility under Federal law for determining the appropriateness\n" + 
				"of its use in any particular application, for any conclusions drawn from the\n" + 
				"results of its use, and for any actions taken or not taken as a result of\n" + 
				"analyses performed using these tools.";
		
		JOptionPane.showMessageDialog(this, msg, Intl.intl("Disclaimer"), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Every spacer is a 12-pixel vertical strut, which is the only vertical gap between rows.
	 */
	private static void addEmptyRow(GridBagHelper gbh) {
		gbh.addRow(new Object[] { Box.createVerticalStrut(12), 0 });
	}
	
	/**
	 * Raw newlines do nothing in HTML, so each one becomes `<br>`; the fixed body width forces
	 * word wrapping. For example, "A\nB" becomes `<html><body
	 * style='width:300px'>A<br>B</body></html>`.
	 */
	private static JComponent lbl(String text) {
		String scrubbedText = text.replace("\n", "<br>");
		String htmlText = String.format("<html><body style='width:300px'>%s</body></html>", scrubbedText);
		return init(new guiLabel(htmlText));
	}

	/**
	 * White with zero alpha makes the component transparent. The same component is returned, so
	 * calls can be nested inside `addFilledRow`.
	 */
	private static <T extends Component> T init(T c) {
		c.setBackground(new Color(1.0f, 1.0f, 1.0f, 0.0f));
		return c;
	}
	
	/**
	 * The constructor passes `false`, so only a 1-pixel black line is drawn; `true` would add a
	 * 6-pixel empty inset inside it.
	 */
	private static guiPanel newCanvas(boolean pad) {
		guiPanel canvas = new guiPanel();
		canvas.setBackground(Color.WHITE);
		
		Border b = BorderFactory.createLineBorder(Color.BLACK);
		
		if (pad) {
			b = BorderFactory.createCompoundBorder(b, BorderFactory.createEmptyBorder(6, 6, 6, 6));
		}
		
		canvas.setBorder(b);
		return canvas;
	}

}
