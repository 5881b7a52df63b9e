/*
 * Draws the lottery board. The numbers 1..wszystkie sit in rows of Losowanie.Tab, and the player's
 * picks (tab_prob) and the drawn numbers (tab_los) are shown as images over them. Beside the
 * board, a table gives each hit count 0..losowane with its theoretical probability from prawd and
 * its observed share from war_prak, and the row for the last draw's hit count is highlighted.
 * set_los allocates the arrays, so it must run before paint or any pick.
 */
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.text.DecimalFormat;

class Rysunek extends Panel_moj
{
	int wszystkie;
	int losowane;
	/**
	 * tab_prob holds the picks, where 0 marks an empty slot. war_prak counts the draws for each
	 * hit count, so it has losowane+1 entries.
	 */
	int[] tab_prob;
	int[] tab_los;
	int[] war_prak;
	Font font;
	Image zaznacz;
	Image wylos;
	/**
	 * True only after a draw and until the picks or sizes change; while false, ile_wyg reports no
	 * result.
	 */
	boolean wynik;

	Rysunek()
	{

		dec.applyPattern("0.###########");
		wynik=false;
		prawd=new Prawdopodob(wszystkie,losowane,0);
		font=new Font("TimesRoman",Font.PLAIN,14);
	}
	DecimalFormat dec=new DecimalFormat();
	Prawdopodob prawd;
	
	public void paint(Graphics g)
	{
		// The highlight is filled first so the table text drawn afterwards stays on top of it.
		rys_podkresl(g);
		rys_los(g);
		rys_licz(g);
		rys_zazn(g);
		rys_wyn(g);
		flush();
	}
	public void rys_zazn(Graphics g)
	{
		int i,j,k;
		for(i=0;i<losowane;i++)
		{
			if(tab_prob[i]>0)
			{
				// Numbers are 1-based. For example, 23 gives k=22, which is row 2 and column 2.
				k=tab_prob[i]-1;
				j=k/Losowanie.Tab;
				k=k%Losowanie.Tab;
				g.drawImage(zaznacz,Losowanie.tab_1_px+k*Losowanie.tab_1_co_x,Losowanie.tab_1_py+j*Losowanie.tab_1_co_y,this);
			}
		}
	}
	public void rys_podkresl(Graphics g)
	{
		int ile=ile_wyg();
		if (ile==-1) return;
		g.setColor(Losowanie.Col_podkresl);
		g.fillRect(Losowanie.podkresl_px1,Losowanie.podkresl_py1+ile*Losowanie.tab_2_co_y,Losowanie.podkresl_kx1-Losowanie.podkresl_px1,Losowanie.podkresl_ky1-Losowanie.podkresl_py1);
		g.fillRect(Losowanie.podkresl_px2,Losowanie.podkresl_py2+ile*Losowanie.tab_2_co_y,Losowanie.podkresl_kx2-Losowanie.podkresl_px2,Losowanie.podkresl_ky2-Losowanie.podkresl_py2);
	}
	public void rys_los(Graphics g)
	{
		int i,j,k;
		for(i=0;i<losowane;i++)
		{
			if(tab_los[i]>0)
			{
				k=tab_los[i]-1;
				j=k/Losowanie.Tab;
				k=k%Losowanie.Tab;
				g.drawImage(wylos,Losowanie.tab_1_px+k*Losowanie.tab_1_co_x,Losowanie.tab_1_py+j*Losowanie.tab_1_co_y,this);
			}
		}
	}
	public void rys_wyn(Graphics g)
	{
		g.setFont(font);
		g.setColor(Losowanie.Col_licz);
		int sum=0;
		
		// The sum over all hit counts is the total number of draws since the last reset. With no
		// draws, the observed column shows 0 instead of dividing by zero.
		for(int i=0;i<=losowane;i++)
		{
			sum+=war_prak[i];
			System.out.println(i+" "+war_prak[i]);
		}
		
		for(int i=0;i<=losowane;i++)
		{
			prawd.set_wylos(i);
			g.drawString(String.valueOf(i),Losowanie.tab_2_string_px,Losowanie.tab_2_string_py+i*Losowanie.tab_2_co_y);
			g.drawString(dec.format(prawd.get_praw()),Losowanie.tab_2_licz_px,Losowanie.tab_2_string_py+i*Losowanie.tab_2_co_y);
			System.out.println((double)war_prak[i]/sum);
			g.drawString(dec.format(sum>0?war_prak[i]/(double)sum:0),Losowanie.tab_2_prak_px,Losowanie.tab_2_string_py+i*Losowanie.tab_2_co_y);
		}
	}
	public void rys_licz(Graphics g)
	{
		g.setColor(Losowanie.Col_licz);
		g.setFont(font);
		for(int i=0;i<Losowanie.Tab;i++)
		{
			for(int j=0;j<Losowanie.Tab;j++)
			{
				// i is the column and j the row. Once k passes wszystkie, the rest of the column
				// is also larger, so the loop breaks. With 15 numbers, column 0 shows 1 and 11,
				// and column 5 shows only 6.
				int k=Losowanie.Tab*j+i+1;
				if(k>wszystkie) break;
				g.drawString(String.valueOf(k),Losowanie.tab_1_string_px+i*Losowanie.tab_1_co_x,Losowanie.tab_1_string_py+j*Losowanie.tab_1_co_y);
			}
		}
	}
	// metody dostÍpowe
	void set_wszys(int a)
	{
		wszystkie=a;
		prawd.set_wszy(wszystkie);
		wyczysc();
	}
	void set_los(int a)
	{
		losowane=a;
		tab_los=new int[losowane];
		tab_prob=new int[losowane];
		war_prak=new int[losowane+1];
		
		prawd.set_los(losowane);
		wyczysc();
	}
	boolean odznacz(int a)
	{
		// Clears the slot holding a and invalidates the result. Returns false if a was not picked,
		// so the caller can try adding it instead.
		for(int i=0;i<losowane;i++)
		{
			if(tab_prob[i]==a)
			{
				tab_prob[i]=0;
				wynik=false;
				return true;
			}
		}
		return false;
	}
	boolean set_kul(int a)
	{
		int i;
		boolean ju_jest=false;
		boolean sa_wolne=false;
		// Returns true once no empty slot is seen after a has been placed or found, meaning the
		// pick set is complete. An out-of-range a returns false.
		if(a<0||a>wszystkie) return ju_jest;
		for(i=0;i<losowane;i++)
		{
			if(tab_prob[i]==a) ju_jest=true;
			if(tab_prob[i]==0)
			{
				if(!ju_jest)
				{
					tab_prob[i]=a;
					wynik=false;
					ju_jest=true;
				}
				else sa_wolne=true;
			}
		}
		if(sa_wolne) return false;
		else return true;
	}
	void losujemy()
	{
		boolean dubel=false;
		
		// Draws until each number differs from the earlier ones. It terminates only while losowane
		// <= wszystkie, which Losowanie keeps by capping the draw count.
		for(int i=0;i<losowane;i++)
		{
			do
			{
				tab_los[i]=1+(int)(Math.random()*wszystkie);
				dubel=false;
				for(int j=0;j<i;j++)
				{
					if(tab_los[j]==tab_los[i])
					{
						dubel=true;
						break;
					}
				}
			}while(dubel);
		}
		wynik=true;		
		// Every pick slot must be filled, because otherwise ile_wyg returns -1, which is not a
		// valid index.
		war_prak[ile_wyg()]++;
		repaint();
	}
	void wyczysc()
	{
		for(int i=0;i<losowane;i++)
		{
			tab_prob[i]=0;
			tab_los[i]=0;
			war_prak[i]=0;
		}
		// war_prak is one entry longer than the loop covers. The null check covers a set_wszys
		// call made before any set_los.
		if(war_prak!=null) war_prak[losowane]=0;
		wynik=false;
		repaint();
	}
	int ile_wyg()
	{
		if(!wynik) return -1;
		int ile=0;
		for(int i=0;i<losowane;i++)
		{
			for(int j=0;j<losowane;j++)
			{
				// Each drawn number is compared with every pick. With picks {3,7} and draw {7,9},
				// the result is 1.
				if(tab_los[i]==0||tab_prob[i]==0) return -1;
				if(tab_los[i]==tab_prob[j]) ile++;
			}
		}
		return ile;
	}
}
