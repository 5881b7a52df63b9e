/*
 * Numeric spinner made of a TextField and a vertical Scrollbar, where the scrollbar position is
 * the stored value, inverted and divided by factor. Typed text is committed on Enter, Tab or focus
 * loss through war_2_scroll, which parses it, clamps it to the scrollbar range, stores it and
 * rewrites the text. Moving the scrollbar rewrites the text from the position. The add*Listener
 * overrides route outside listeners to the inner field and scrollbar.
 */
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Value_moj extends Panel implements AdjustmentListener,KeyListener,FocusListener
{
	/**
	 * Pixel width given to the scrollbar, with the rest of the width going to the text field.
	 */
	public static final int gr_scroll=16;
	public TextField war;
	public Scrollbar scroll;
	DecimalFormat dec;
	/**
	 * Set when the text does not parse. Cleared by the next commit or scrollbar move.
	 */
	boolean error;

	/*
	* Wartosc_K przechowuje mnoznik wartosci wyswietlanej*/
	double factor;
	
	/**Inicjalizuje TextField i ScrollBar*/
	public Value_moj(double wartosc, double wartosc_K, double min, double max)
	{
		//Polozenie przecinka
		DecimalFormatSymbols sym=new DecimalFormatSymbols();
		sym.setDecimalSeparator('.');
		//formatowanie
		dec=new DecimalFormat("0.###",sym);

		factor=wartosc_K;
		//ustawia wygl¹d ScrollBar'a
		war=new TextField();
		// The minimum sits one step below min, and get_min adds it back. With min 1, max 100 and
		// factor 1, the range is 0..100.
		scroll=new Scrollbar(Scrollbar.VERTICAL,0,0,(int)(min/wartosc_K-1),(int)(max/wartosc_K));
		//knofiguracja
		scroll.addAdjustmentListener(this);
		war.addKeyListener(this);
		war.addFocusListener(this);
		//zamiany
		scroll.setUnitIncrement(1);
		scroll.setBlockIncrement(1);
		//wstawienie
		add(war);
		add(scroll);
		//formatowanie panelu
		setLayout(null);
		
		error=false;
		set_wartosc(wartosc);
		
	}
	//ustawia min i max
	public void set_min_max(double min, double max)
	{
		scroll.setMinimum((int)(min/factor-1));
		scroll.setMaximum((int)(max/factor));
		war_2_scroll();
	}
	public double get_max()
	{
		return scroll.getMaximum()*factor;
	}
	public double get_min()
	{
		return (scroll.getMinimum()+1)*factor;
	}
	//Sposób na reagowanie na events z 'war' (z pominiêciem: zmiana scrolla, itp)
	public void focusGained(FocusEvent e)
	{

	}
	public void keyTyped(KeyEvent e)
	{

	}
	public void keyPressed(KeyEvent e)
	{
		if(e.getKeyCode()==e.VK_ENTER||e.getKeyCode()==e.VK_TAB)
		{
			if(e.getSource()==war)
			{
				war_2_scroll();

			}

		}

	}
	public void keyReleased(KeyEvent e)
	{

	}
	public void setText()
	{
		war.setText(dec.format(get_wartosc()));
	}
	public void war_2_scroll()
	{
		error=false;
		double d_liczba;
		try
		{
			d_liczba=Double.parseDouble(war.getText());
		}
		catch(NumberFormatException nfe)
		{
			error=true;
			return;
		}
		// Clamps to the scrollbar's own bounds. With range 0..100, the text 250 becomes 100.
		if(d_liczba<scroll.getMinimum()*factor)
		{
			d_liczba=scroll.getMinimum()*factor;
		}
		if(d_liczba>scroll.getMaximum()*factor)
		{
			d_liczba=scroll.getMaximum()*factor;
		}
		set_wartosc(d_liczba);
		setText();
	}
	public void setBounds(int x,int y,int width,int height)
	{
		super.setBounds(x,y,width,height);
		war.setBounds(0,0,width-gr_scroll,height);
		// The scrollbar is twice the panel height and shifted up by half, so only its middle half
		// lies inside the panel.
		scroll.setBounds(width-gr_scroll,(-height)/2,gr_scroll,height*2);
	}
	public void focusLost(FocusEvent e)
	{
		if(e.getSource()==war)
		{
			war_2_scroll();
		}
	}
	public boolean is_error()
	{
		return error;
	}
	public double get_wartosc()
	{
		// The position runs opposite to the value, so moving up increases it. With range 0..100,
		// position 30 gives 70.
		return factor*(scroll.getMaximum()+scroll.getMinimum()-scroll.getValue());
	}
	public void set_wartosc(double d_wartosc)
	{
		// Inverse of get_wartosc, with +0.5 rounding to the nearest step. With range 0..10, the
		// value 7 gives position 3.
		scroll.setValue(-((int)(d_wartosc/factor+0.5))+scroll.getMaximum()+scroll.getMinimum());
		setText();
	}
	/**
	 * Losowanie compares event sources with war and scroll, so listeners must be attached to those
	 * components and not to the panel.
	 */
	public void addKeyListener(KeyListener k)
	{
		war.addKeyListener(k);
	}
	public void addFocusListener(FocusListener f)
	{
		war.addFocusListener(f);
	}
	public void addAdjustmentListener(AdjustmentListener a)
	{
		scroll.addAdjustmentListener(a);
	}
	/**Czyta stan z scrollBar i podaje wartoœci z scroll do tekstu.*/
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		if(e.getSource()==scroll)
		{
			setText();
			error=false;
		}
	
	}
}
