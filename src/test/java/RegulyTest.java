/*
 * Checks the probability model and the scrollbar-linked value field without an applet host.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Reguły pod zadaniami: prawdopodobieństwo i pole liczby.
 */
public class RegulyTest
{
	@Test
	public void prawdopodobienstwo()
	{
		Prawdopodob p=new Prawdopodob(49,6,6);
		// 13983816 is C(49,6); over hit counts 0..6 the probabilities sum to 1.
		assertEquals(1.0/13983816,p.get_praw(),1e-20);
		double suma=0;
		for(int i=0;i<=6;i++)
		{
			p.set_wylos(i);
			suma+=p.get_praw();
		}
		assertEquals(1,suma,1e-12);
		assertEquals(0,new Prawdopodob(49,6,7).get_praw(),0);
		assertEquals(0,new Prawdopodob(10,6,1).get_praw(),0);
	}
	@Test
	public void suwak_odwrocony()
	{
		Value_moj v=new Value_moj(5,1,1,10);
		// Lowering the scrollbar raises the value: the scale is inverted.
		v.scroll.setValue(v.scroll.getValue()-1);
		assertEquals(6,v.get_wartosc(),0);
		//zakres w jednostkach pola, przy mnożniku innym niż 1
		Value_moj u=new Value_moj(4,2,2,20);
		assertEquals(2,u.get_min(),0);
		assertEquals(20,u.get_max(),0);
	}
}
