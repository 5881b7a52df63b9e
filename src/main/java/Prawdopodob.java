/**
 * Gives the hypergeometric chance of exactly wylosowane hits when losowane of wszystkie numbers
 * are both picked and drawn. n_nad_k builds each binomial step by step in doubles (n=5, k=2:
 * 4/1=4, then 4*5/2=10). Impossible combinations return 0.
 */
class Prawdopodob
{
	int wszystkie,
		losowane,
		wylosowane;
	Prawdopodob(int a,int b,int c)
	{
		wszystkie=a;
		losowane=b;
		wylosowane=c;
	}
	double n_nad_k(int n,int k)
	{
		double ile=1;
		if(k>n/2) k=(n-k);
		for(int i=n-k+1;i<=n;i++)
		{
			ile=(ile*i)/(i-n+k);
		}
		return ile;
	}
	void set_wylos(int a)
	{
		wylosowane=a;
	}
	void set_los(int a)
	{
		losowane=a;
	}
	void set_wszy(int a)
	{
		wszystkie=a;
	}
	double get_praw()
	{
		if(losowane<wylosowane)
		{
			return 0;
		}
		if(wszystkie<losowane)
		{
			return 0;
		}
		if((wszystkie-losowane)<(losowane-wylosowane))
		{
			return 0;
		}
		 return ((n_nad_k(losowane,wylosowane)*n_nad_k(wszystkie-losowane,losowane-wylosowane))/n_nad_k(wszystkie,losowane));
	}
}
