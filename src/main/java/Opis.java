/*
 * Legend panel with two labels at fixed positions, each with an image drawn 30 pixels square
 * beside it. zazn and wyl must be assigned before the panel paints.
 */
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

class Opis extends Panel
{
	Image zazn;
	Image wyl;

	public Opis()
	{
		setLayout(null);	//etykiety stoją tam, gdzie je postawi setBounds
		Component etykieta=new Label("Zaznaczone");
		etykieta.setBounds(10,10,80,30);
		add(etykieta);
		etykieta=new Label("Wylosowane");
		etykieta.setBounds(10,40,80,30);
		add(etykieta);
	}
	public void paint(Graphics g)
	{
		g.drawImage(zazn,90,10,30,30,this);
		g.drawImage(wyl,90,40,30,30,this);
	}

}
