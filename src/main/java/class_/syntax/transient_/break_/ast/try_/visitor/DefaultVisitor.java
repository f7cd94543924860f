/*
 * Gives every node kind a fallback result, so a subclass can override only the visit methods it
 * needs. Break, Const and Goto are routed through visitClass, and Case and This through
 * visitImport. Overriding one of those intermediate methods therefore changes the result for the
 * nodes routed through it. Every path ends at visitDefault, and the D argument is passed along
 * unchanged.
 */
package class_.syntax.transient_.break_.ast.try_.visitor;

import compiler.syntax.frontend.tree.ast.nodes.Break;
import compiler.syntax.frontend.tree.ast.nodes.Case;
import compiler.syntax.frontend.tree.ast.nodes.Catch;
import compiler.syntax.frontend.tree.ast.nodes.Class;
import compiler.syntax.frontend.tree.ast.nodes.Const;
import compiler.syntax.frontend.tree.ast.nodes.Default;
import compiler.syntax.frontend.tree.ast.nodes.Else;
import compiler.syntax.frontend.tree.ast.nodes.Final;
import compiler.syntax.frontend.tree.ast.nodes.Goto;
import compiler.syntax.frontend.tree.ast.nodes.Import;
import compiler.syntax.frontend.tree.ast.nodes.New;
import compiler.syntax.frontend.tree.ast.nodes.Super;
import compiler.syntax.frontend.tree.ast.nodes.This;
import compiler.syntax.frontend.tree.ast.nodes.Throw;
import compiler.syntax.frontend.tree.ast.nodes.Try;
import compiler.syntax.frontend.tree.ast.nodes.Visitor;

/**
 * Visitor whose methods hand each node on to the visit method of its supertype,
 * ending in {@link #visitDefault}, which returns null.
 */
public class DefaultVisitor<R, D> implements Visitor<R, D> {
    @Override
    public R visitBreak(Break breakNode, D arg) {
        // Break must be a Class subtype to be passed here, so an overridden visitClass also
        // receives Break nodes unless visitBreak is overridden too.
        return visitClass(breakNode, arg);
    }

    @Override
    public R visitCase(Case caseNode, D arg) {
        // Case goes through visitImport, so an override of visitImport also sees Case and This
        // nodes.
        return visitImport(caseNode, arg);
    }

    @Override
    public R visitCatch(Catch catchNode, D arg) {
        // Catch skips any intermediate method, so only visitCatch or visitDefault can change its
        // result.
        return visitDefault(catchNode, arg);
    }

    @Override
    public R visitClass(Class classNode, D arg) {
        return visitDefault(classNode, arg);
    }

    @Override
    public R visitConst(Const constNode, D arg) {
        // Const takes two steps, visitClass and then visitDefault.
        return visitClass(constNode, arg);
    }

    @Override
    public R visitElse(Else elseNode, D arg) {
        return visitDefault(elseNode, arg);
    }

    @Override
    public R visitFinal(Final finalNode, D arg) {
        return visitDefault(finalNode, arg);
    }

    @Override
    public R visitGoto(Goto gotoNode, D arg) {
        return visitClass(gotoNode, arg);
    }

    public R visitImport(Import importNode, D arg) {
        return visitDefault(importNode, arg);
    }

    @Override
    public R visitNew(New newNode, D arg) {
        return visitDefault(newNode, arg);
    }

    @Override
    public R visitSuper(Super superNode, D arg) {
        return visitDefault(superNode, arg);
    }

    @Override
    public R visitThis(This thisNode, D arg) {
        return visitImport(thisNode, arg);
    }

    @Override
    public R visitThrow(Throw throwNode, D arg) {
        return visitDefault(throwNode, arg);
    }

    @Override
    public R visitTry(Try tryNode, D arg) {
        return visitDefault(tryNode, arg);
    }

    /**
     * A visitor that overrides nothing returns null for every node, so callers that use the result
     * must expect null.
     */
    public R visitDefault(Default defaultNode, D arg) {
        return null;
    }
}
