/*
 * Checks lexer corner cases, both through a parsed model's parameter list and directly on the
 * token stream.
 */
package Cyrizo.Core.Parser;

import static org.junit.Assert.assertEquals;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.ModelFactory;
import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;

public class LexerTest {
	@Test
	public void eAfterSeparatorIsTheConstant() {
		// After the colon separator, e must be read as Euler's number rather than a term, so there
		// are no parameters and w is e at t=0.
		IModel model = ModelFactory.createRungeKutta(new String[] { "w={t>1,2:e" });
		assertEquals(Arrays.asList(), model.getModelDefinition().getParameterTerms());
		assertEquals(Math.E, model.getCalculationEngine().get(0, "w"), 1e-9);
	}

	@Test
	public void bracketsSideBySideKeepBothTerms() {
		// Brackets side by side must give two terms, a and b, rather than one merged name.
		IModel model = ModelFactory.createRungeKutta(new String[] { "y=(a)(b)" });
		assertEquals(Arrays.asList("a", "b"), model.getModelDefinition().getParameterTerms());
	}

	@Test
	public void symbolEndIsInclusive() {
		// In "a?b" the token at index 1 is the ? symbol, and its end is 1, the index of its last
		// character rather than one past it.
		Vector<TokenMatch> tokens = new Lexer().getTokens("a?b");
		assertEquals(TokenType.Symbol, tokens.get(1).type);
		assertEquals(1, tokens.get(1).end);
	}
}
