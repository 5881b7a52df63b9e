import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

//K,k Kulka
//W,w Wylosowane
//Z,z Zaznaczona
//L,l Licznik
//P,p Prawdopodobieïstwo

public class Losowanie extends Applet implements KeyListener,ActionListener,MouseListener,AdjustmentListener,FocusListener 
{
	Rysunek rys;	//rysunek
	Value_moj ilosc_kul;	//ilosc_kul
	Value_moj ilosc_los;	//ilosc_losowa≈Ñ
	Button losuj;
	Opis opis;	//legenda
	Font font;
	public static MediaTracker track;	//ladowanie grafik
	
	public static int Max_kul=100;    //maksymalna iloÊÊ liczb na bebnie
	public static int Min_kul=1;    //minimalna iloÊÊ liczb na bebnie
	public static int pocz_kul=50;   //poczπtkowa iloÊÊ liczb na bebnie
	
	public static int Max_los=10;	  //maksymalna iloÊÊ losowaÒ
	public static int Min_los=1;	  //minimalna iloÊÊ losowaÒ
	public static int pocz_los=5;	  // poczπtkowa iloÊÊ losowaÒ
	
	public static int Tab=10;
	public static int margin;
	
	public static String wylos_img="Box.gif";
	public static String zaznacz_img="Select.gif";
	public static String tlo_img="Background.gif";
	public static Color Col_podkresl=new Color(255,234,0);  // kolor podkreúlenia
	public static Color Col_licz=Color.black;  // kolor tekstu
	
/**
 * Wspolrzedne elementow rysunku
 */
	static int tab_1_px=38;  //poczπtek tablicy numerÛw kulek przy ramce
	static int tab_1_py=127;
	static int tab_1_string_py=146;	//wspÛ≥≥rzÍdne polen tekstowych
	static int tab_1_string_px=42;
	static int tab_1_co_x=25;		//czestotliwoúÊ pojawiania kulek
	static int tab_1_co_y=21;
	static int tab_2_px=312;        //poczπtek tablicy numerÛw kulek przy statystyce
	// pole tekstowe dopasuj do rysunku
	static int tab_2_string_px=316;
	static int tab_2_py=tab_1_py;
	static int tab_2_string_py=tab_1_string_py;
	static int tab_2_co_y=tab_1_co_y;	//czestotliwoúÊ pojawiania kulek
	static int tab_2_licz_px=341;	//wspÛ≥rzedna pozioma licznika
	static int tab_2_prak_px=450;	//wspÛ≥rzedna pozioma prawdopodobinstwa statycznego
	static int podkresl_px1=313;    // wspol≥rzedna poczπtku podkresl≥enia brzeg ramki
	static int podkresl_py1=128;
	static int podkresl_kx1=336;
	static int podkresl_ky1=147;
	static int podkresl_px2=338;    //wspolrzedna poczπtek podkresl≥enia numer znak
	static int podkresl_py2=128;
	static int podkresl_kx2=561;	// dlugoúÊ tego podkreúlenia zale≠y od dπgoúÊi tabeli
	static int podkresl_ky2=147;


	public Losowanie() {
	}

	public void destroy() {
	}

	/**Inicjalizacja dan aplikacji*/
	public void init() {
		//ustawienia og≥lne---------------
		font=new Font("TimesRoman",Font.PLAIN,14);  //ustalenie czcionki
		// The tracker is static so the whole applet shares the one created here; the images must
		// be registered with IDs 0 to 2 for the wait loop below.
		track=new MediaTracker(this);	// Åaduje sprite'y
		setLayout(null);    //wy≥πcza format
		//ustawienia rysunku--------------
		rys=new Rysunek();  //tworzenie obiektu sk≥adowego:rys
		rys.addMouseListener(this);     //dodaje obs≥ugÍ myszy
		// ≥adowanie grafik do obiektu rysunek---------
		rys.tlo=getImage(getCodeBase(),tlo_img);
		track.addImage(rys.tlo,0);
		rys.zaznacz=getImage(getCodeBase(),zaznacz_img);
		track.addImage(rys.zaznacz,1);
		rys.wylos=getImage(getCodeBase(),wylos_img);
		track.addImage(rys.wylos,2);
		//----------------------------------------------
		// por opoznienie ≥adowania grafiki
		for (int i=0;i<3;i++)
		{
			try
			{
				track.waitForID(i);
			}
			catch(InterruptedException e)
			{
			}
		}
		//modu≥ ∑mieÊ kule
		ilosc_kul=new Value_moj(pocz_kul,1,Min_kul,Max_kul);	//dzia≥anie modulu
		// Sets the ball count before set_los; at that point Rysunek has no arrays yet, and wyczysc
		// handles that.
		rys.set_wszys(pocz_kul);							//ustawia rysunek
		ilosc_kul.setBounds(45,41,70,30);
		ilosc_kul.addKeyListener(this);
		ilosc_kul.addFocusListener(this);
		ilosc_kul.addAdjustmentListener(this);
		ilosc_kul.setFont(font);
		add(ilosc_kul);
		//modu≥ ∑ilosc losowaÒ
		ilosc_los=new Value_moj(pocz_los,1,Min_los,Max_los);
		rys.set_los(pocz_los);
		ilosc_los.setBounds(127,41,70,30);
		ilosc_los.addKeyListener(this);
		ilosc_los.addFocusListener(this);
		ilosc_los.addAdjustmentListener(this);
		ilosc_los.setFont(font);
		add(ilosc_los);
		//przycisk losuj
		losuj=new Button("Losuj!");
		losuj.setFont(font);
		losuj.setBounds(209,55,70,30);
		losuj.addActionListener(this);
		// Stays disabled until set_kul reports that every pick slot is filled. losujemy relies on
		// this, because ile_wyg needs a complete selection.
		losuj.setEnabled(false);  //wy≥πcza dopuki nie wyloso≠ysz
		add(losuj);
		//legenda: sprite'y obok opisów, nad tabelą
		opis=new Opis();
		opis.zazn=rys.zaznacz;
		opis.wyl=rys.wylos;
		opis.setBounds(tab_2_px,41,130,75);
		add(opis);	//przed rys, który leży pod wcześniej dodanymi
		add(rys);
	}

	/**Przerysowywuj grafikÍ*/
	public void paint(Graphics g) {
		// With a null layout, the drawing panel is resized by hand on every paint to fill the
		// applet minus margin on each side.
		Dimension size=getSize();
		rys.setBounds(margin,margin,size.width-(2*margin),size.height-(2*margin));
		rys.repaint();
	}
	
	/**
	 * Przelicza rysunek po zmianie ilosci kul
	 */
	public void validate_kul()
	{
		losuj.setEnabled(false);
		rys.set_wszys((int)ilosc_kul.get_wartosc());
		if(rys.wszystkie<Max_los)
		{
			ilosc_los.set_min_max(Min_los,rys.wszystkie);
			validate_los();
			return;
		}
		else if (ilosc_los.get_max()<Max_los)
		{
			ilosc_los.set_min_max(Min_los,Max_los);
			validate_los();
			return;
		}
		rys.repaint();
	}
	public void validate_los()
	{
		losuj.setEnabled(false);
		rys.set_los((int)ilosc_los.get_wartosc());
		rys.repaint();
	}
	
	public void keyTyped(KeyEvent e) {
	}
	
	public void keyPressed(KeyEvent e) {
		// Enter and Tab commit the typed value. Value_moj's own listener was added first, so it
		// has already parsed and clamped the text by the time this runs.
		if(e.getKeyCode()==e.VK_ENTER||e.getKeyCode()==e.VK_TAB)
		{
			if(e.getSource()==ilosc_kul.war)
			{
				// If the text did not parse, the drawing keeps its previous state.
				if(ilosc_kul.is_error()) return;
				validate_kul();
			
			}
			if(e.getSource()==ilosc_los.war)
			{
				if(ilosc_los.is_error()) return;
				validate_los();
			}

		}
	}
	
	public void keyReleased(KeyEvent e) {
	}
	
	public void actionPerformed(ActionEvent e) {
		if(e.getSource()==losuj) rys.losujemy();
			
	}
	
	public void mouseClicked(MouseEvent e) {
	}
	
	public void mouseReleased(MouseEvent e) {
	}
	
	/**
	 * Maps a click to a ball number on the Tab x Tab grid. For example, x=118, y=170 gives
	 * i=(118-38)/25=3 and j=(170-127)/21=2, so k=2*10+3+1=24.
	 */
	public void mousePressed(MouseEvent e) {
		if(e.getSource()==rys)
		{
			int x=e.getX();
			int y=e.getY();
			int i;
			int j;
			i=x-tab_1_px;
			j=y-tab_1_py;
			i=Math.floorDiv(i,tab_1_co_x);	//w dół: klik przed siatką lub nad nią daje indeks ujemny
			j=Math.floorDiv(j,tab_1_co_y);
			if(i<0||i>=Tab||j<0||j>=Tab) return;
			int k=j*Tab+i+1;
			// Clicking a number that is already picked unselects it and disables drawing.
			// Otherwise the number is added, and the button is enabled once all slots are full.
			// Numbers above the ball count are rejected inside set_kul.
			if(!rys.odznacz(k))
			{
				if(rys.set_kul(k)) losuj.setEnabled(true);
			}
			else
				losuj.setEnabled(false);
			rys.repaint();
		}
	}
	
	public void mouseEntered(MouseEvent e) {
	}
	
	public void mouseExited(MouseEvent e) {
	}
	
	public void focusLost(FocusEvent e) {
		if(e.getSource()==ilosc_kul.war) validate_kul();
		if(e.getSource()==ilosc_los.war) validate_los();
	}
	
	public void	focusGained(FocusEvent e) {
	}
	
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		if(e.getSource()==ilosc_kul.scroll) validate_kul();
		if(e.getSource()==ilosc_los.scroll) validate_los();
	}
}
