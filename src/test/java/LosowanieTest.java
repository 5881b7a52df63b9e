/*
 * Tests drive the Losowanie applet as a browser host would: a frame gets native peers, proxy stubs
 * supply a code base and image loading, and init() runs before each test. Helpers send synthetic
 * mouse, key and action events straight to the applet's listeners, then read fields of rys and the
 * value fields. Drawing is checked by rendering rys through update into an offscreen image on the
 * event thread and sampling single pixels.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Zadania apletu, tak jak je łączy host: stub, init() i własne listenery apletu.
 */
public class LosowanieTest
{
	Frame ramka;
	Losowanie los;

	/**Część hosta: ramka, stub z codebase w katalogu sprite'ów, potem init()*/
	@Before
	public void start() throws Exception
	{
		// The path is relative to the working directory, so tests must run from the project root.
		URL baza=new File("src/main/applet/").toURI().toURL();
		// Only getImage is answered, through the default toolkit; every other context method
		// returns null.
		AppletContext kontekst=(AppletContext)Proxy.newProxyInstance(null,new Class<?>[]{AppletContext.class},
			(p,m,a)->m.getName().equals("getImage")?Toolkit.getDefaultToolkit().getImage((URL)a[0]):null);
		// Only getCodeBase and getAppletContext are answered; getParameter and the rest return
		// null.
		AppletStub stub=(AppletStub)Proxy.newProxyInstance(null,new Class<?>[]{AppletStub.class},
			(p,m,a)->m.getName().equals("getCodeBase")?baza:m.getName().equals("getAppletContext")?kontekst:null);
		ramka=new Frame();
		los=new Losowanie();
		ramka.add(los);
		// addNotify creates peers without showing the frame; without them Component.createImage
		// returns null.
		ramka.addNotify();
		// The stub must be set before init(), since Applet.getCodeBase and getAppletContext
		// delegate to it.
		los.setStub(stub);
		los.init();
		// piksel renders into a 600x400 image, so the panel gets the same size.
		los.rys.setBounds(0,0,600,400);
	}
	@After
	public void stop()
	{
		ramka.dispose();
	}
	void kliknij(int x,int y)
	{
		// The event goes straight to the applet's mousePressed, bypassing the event queue, with
		// coordinates relative to rys.
		los.mousePressed(new MouseEvent(los.rys,MouseEvent.MOUSE_PRESSED,0,0,x,y,1,false));
	}
	/**Klik w liczbę k siatki 10x10*/
	void wybierz(int k)
	{
		// Column is (k-1)%10 and row (k-1)/10, plus 5 px into the cell; k=24 gives column 3, row
		// 2.
		kliknij(Losowanie.tab_1_px+5+(k-1)%10*Losowanie.tab_1_co_x,Losowanie.tab_1_py+5+(k-1)/10*Losowanie.tab_1_co_y);
	}
	/**Wpisuje tekst i naciska Enter, przez listenery pola*/
	void wpisz(Value_moj v,String tekst)
	{
		v.war.setText(tekst);
		KeyEvent e=new KeyEvent(v.war,KeyEvent.KEY_PRESSED,0,0,KeyEvent.VK_ENTER,'\n');
		// Enter arrives only as KEY_PRESSED, called on each listener directly, so keyTyped or
		// keyReleased handlers never see it.
		for(KeyListener k:v.war.getKeyListeners()) k.keyPressed(e);
	}
	void losuj()
	{
		los.actionPerformed(new ActionEvent(los.losuj,ActionEvent.ACTION_PERFORMED,"Losuj!"));
	}
	/**Kolor punktu panelu narysowanego, jak przez system, w wątku zdarzeń*/
	int piksel(int x,int y) throws Exception
	{
		BufferedImage ekran=new BufferedImage(600,400,BufferedImage.TYPE_INT_RGB);
		// invokeAndWait blocks until drawing on the event thread finishes, so the image is
		// complete before sampling.
		EventQueue.invokeAndWait(()->los.rys.update(ekran.getGraphics()));
		return ekran.getRGB(x,y)&0xffffff;
	}

	@Test
	public void start_apletu() throws Exception
	{
		assertEquals("50",los.ilosc_kul.war.getText());
		assertEquals("5",los.ilosc_los.war.getText());
		assertFalse(los.losuj.isEnabled());
		assertEquals(50,los.rys.wszystkie);
		assertEquals(5,los.rys.losowane);
		// With false, statusAll starts no loading, so COMPLETE means init already loaded every
		// tracked image.
		assertEquals(MediaTracker.COMPLETE,Losowanie.track.statusAll(false));
		// With a black background, a white pixel shows the point is painted over.
		los.rys.setBackground(Color.black);
		assertEquals(0xffffff,piksel(5,300));
		//legenda nad rysunkiem, ze sprite'ami, etykiety tam, gdzie je postawiono
		assertSame(los,los.opis.getParent());
		// In AWT a lower z-order index is painted on top.
		assertTrue(los.getComponentZOrder(los.opis)<los.getComponentZOrder(los.rys));
		assertSame(los.rys.zaznacz,los.opis.zazn);
		assertSame(los.rys.wylos,los.opis.wyl);
		// The frame is never shown or validated, so layout must be run by hand.
		los.opis.doLayout();
		assertEquals(10,los.opis.getComponent(0).getX());
	}
	@Test
	public void ilosc_kul()
	{
		wybierz(24);
		wpisz(los.ilosc_kul,"150");
		// 150 is clamped to the maximum 100, and the selection in tab_prob is cleared.
		assertEquals("100",los.ilosc_kul.war.getText());
		assertEquals(100,los.rys.wszystkie);
		assertEquals(0,los.rys.tab_prob[0]);
		wybierz(24);
		wpisz(los.ilosc_kul,"x");
		// Unparsable text flags an error but keeps the old value and the selection.
		assertTrue(los.ilosc_kul.is_error());
		assertEquals(100,los.ilosc_kul.get_wartosc(),0);
		assertEquals(24,los.rys.tab_prob[0]);
		//mniej niż 10 kul: ilość losowań nie większa od ilości kul
		wpisz(los.ilosc_kul,"0");
		// 0 is raised to the minimum 1, and the draw count is pulled down with it.
		assertEquals(1,los.rys.wszystkie);
		assertEquals("1",los.ilosc_los.war.getText());
		assertEquals(1,los.rys.losowane);
		wpisz(los.ilosc_kul,"20");
		assertEquals(10,los.ilosc_los.get_max(),0);
	}
	@Test
	public void ilosc_losowan()
	{
		for(int k=1;k<=5;k++) wybierz(k);
		losuj();
		wpisz(los.ilosc_los,"6");
		assertEquals(6,los.rys.losowane);
		assertEquals(6,los.rys.prawd.losowane);
		// Changing the draw count resets the selection to six zeros and the tallies to seven.
		assertArrayEquals(new int[6],los.rys.tab_prob);
		assertArrayEquals(new int[7],los.rys.war_prak);
		assertFalse(los.losuj.isEnabled());
	}
	@Test
	public void zaznaczanie() throws Exception
	{
		int x=Losowanie.tab_1_px+3*Losowanie.tab_1_co_x;
		int y=Losowanie.tab_1_py+2*Losowanie.tab_1_co_y;
		// This point lies in the cell of number 24, the same cell as x,y.
		kliknij(118,170);
		assertEquals(24,los.rys.tab_prob[0]);
		assertEquals(0xdc0000,piksel(x,y));
		kliknij(118,170);
		assertEquals(0,los.rys.tab_prob[0]);
		assertEquals(0xffffff,piksel(x,y));
		// A click left of the grid and number 51, beyond the 50 balls, change nothing.
		kliknij(Losowanie.tab_1_px-10,170);
		wybierz(51);
		assertEquals(0,los.rys.tab_prob[0]);
		for(int k=1;k<=4;k++) wybierz(k);
		assertFalse(los.losuj.isEnabled());
		wybierz(50);
		// The button is enabled only when exactly five numbers are chosen.
		assertTrue(los.losuj.isEnabled());
		wybierz(50);
		assertFalse(los.losuj.isEnabled());
	}
	@Test
	public void losowanie() throws Exception
	{
		int[] wybrane={3,14,15,26,47};
		for(int k:wybrane) wybierz(k);
		for(int n=1;n<=100;n++)
		{
			losuj();
			int[] wyl=los.rys.tab_los;
			int traf=0;
			for(int i=0;i<wyl.length;i++)
			{
				assertTrue(wyl[i]>=1&&wyl[i]<=50);
				for(int j=0;j<i;j++) assertNotEquals(wyl[j],wyl[i]);
				for(int k:wybrane) if(k==wyl[i]) traf++;
			}
			assertEquals(traf,los.rys.ile_wyg());
			// Each draw adds exactly one to the tallies, so after n draws they sum to n.
			assertEquals(n,java.util.Arrays.stream(los.rys.war_prak).sum());
		}
		//wiersz trafień podkreślony, wylosowana kula pod Box, także w ramce Select
		int ile=los.rys.ile_wyg();
		// The underline moves down one tab_2_co_y per hit.
		assertEquals(0xffea00,piksel(Losowanie.podkresl_px1+1,Losowanie.podkresl_py1+1+ile*Losowanie.tab_2_co_y));
		int k=los.rys.tab_los[0]-1;
		assertEquals(0x78b4ff,piksel(Losowanie.tab_1_px+k%10*Losowanie.tab_1_co_x+3,Losowanie.tab_1_py+k/10*Losowanie.tab_1_co_y+3));
	}
}
