import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

/**
 * Panel z tłem tlo, rysowany przez bufor, bez migotania.
 */
class Panel_moj extends Panel
{
	Image tlo;	//tło pod rysunkiem
	Image bufor;	//rysunek poza ekranem
	Graphics ekran;	//ekran, na który flush kładzie bufor

	/**Rysuje tło i rysunek do bufora, bez czyszczenia ekranu*/
	public void update(Graphics g)
	{
		int w=getWidth();
		int h=getHeight();
		if(w<1||h<1) return;	//panel jeszcze bez rozmiaru
		// A new buffer is made only when the panel size changed, so the image always matches the
		// current panel size.
		if(bufor==null||bufor.getWidth(this)!=w||bufor.getHeight(this)!=h) bufor=createImage(w,h);
		Graphics b=bufor.getGraphics();
		b.clearRect(0,0,w,h);
		b.drawImage(tlo,0,0,this);
		// flush() draws to g only while ekran is set; clearing it afterwards sends any later flush
		// through update again.
		ekran=g;
		paint(b);
		ekran=null;
		b.dispose();
	}
	/**Kładzie gotowy rysunek z bufora na ekran*/
	void flush()
	{
		if(ekran==null)
		{
			//paint wołane wprost przez system rysowało bez tła: rysuje jeszcze raz przez bufor
			Graphics g=getGraphics();
			update(g);
			g.dispose();
			return;
		}
		ekran.drawImage(bufor,0,0,this);
	}
}
