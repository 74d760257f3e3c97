// Stand-in for JDeveloper's oracle.ide.wizard.FSMWizard: a dialog that steps through the pages of an FSM with
// Back, Next, Finish and Cancel; each page's onExit runs when the user leaves it forward or finishes.
package oracle.ide.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;

public class FSMWizard implements WizardCallbacks {
  private final Step[] _steps;
  private final Namespace _data;
  private final Traversable[] _pages;
  private String _title = "";
  private boolean _showStepNumber;
  private boolean _welcomePageAdded;
  private int _current;
  private JButton _back;
  private JButton _next;
  private JButton _finish;
  private JLabel _heading;
  private JPanel _cards;
  private JEWTDialog _dialog;

  public FSMWizard(FSM fsm, Namespace data) {
    _steps = fsm.getSteps();
    _data = data;
    _pages = new Traversable[_steps.length];
  }

  public void setWizardTitle(String title) {
    _title = title;
  }

  public void setShowStepNumber(boolean show) {
    _showStepNumber = show;
  }

  public void setWelcomePageAdded(boolean added) {
    _welcomePageAdded = added;
  }

  /**
   * The argument is ignored in this stub, so no finish page is ever added, unlike JDeveloper's
   * wizard, which shows a finish page when this is set to true.
   */
  public void setFinishPageAdded(boolean added) {
  }

  /**
   * @param parent the owner
   * @return the wizard's dialog, on its first page; runDialog returns true if the user finished
   */
  public JEWTDialog getDialog(Frame parent) {
    _dialog = JEWTDialog.createDialog(parent, _title, 0);
    _back = _dialog.addButton("< Back");
    _next = _dialog.addButton("Next >");
    _finish = _dialog.addButton("Finish");
    JButton cancel = _dialog.addButton("Cancel");
    _back.addActionListener(e -> show(_current - 1, TraversableContext.BACKWARD_TRAVERSAL));
    _next.addActionListener(e -> {
      _pages[_current].onExit(context(TraversableContext.FORWARD_TRAVERSAL));
      show(_current + 1, TraversableContext.FORWARD_TRAVERSAL);
    });
    _finish.addActionListener(e -> {
      _pages[_current].onExit(context(TraversableContext.FORWARD_TRAVERSAL));
      _dialog.closeDialog(true);
    });
    cancel.addActionListener(e -> _dialog.closeDialog(false));
    JPanel content = new JPanel(new BorderLayout(0, 8));
    content.setBorder(BorderFactory.createEmptyBorder(8, 8, 0, 8));
    _heading = new JLabel();
    content.add(_heading, BorderLayout.NORTH);
    _cards = new JPanel(new CardLayout());
    _cards.setPreferredSize(new Dimension(560, 360));
    content.add(_cards, BorderLayout.CENTER);
    _dialog.setContent(content);
    show(0, TraversableContext.FORWARD_TRAVERSAL);
    return _dialog;
  }

  private TraversableContext context(int direction) {
    return new TraversableContext(_data, direction, this);
  }

  private void show(int index, int direction) {
    if (_pages[index] == null) {
      _pages[index] = _steps[index].newPage();
      _cards.add(_pages[index].getComponent(), String.valueOf(index));
    }
    _current = index;
    int first = _welcomePageAdded ? 1 : 0;
    String title = _steps[index].getPageTitle() == null ? _title : _steps[index].getPageTitle();
    _heading.setText(_showStepNumber && index >= first ?
                     title + " - Step " + (index - first + 1) + " of " + (_steps.length - first) : title);
    wizardEnableButtons(index > 0, index < _steps.length - 1, index == _steps.length - 1);
    _pages[index].onEntry(context(direction));
    ((CardLayout)_cards.getLayout()).show(_cards, String.valueOf(index));
  }

  public void wizardEnableButtons(Boolean back, Boolean next, Boolean finish) {
    if (back != null) {
      _back.setEnabled(back);
    }
    if (next != null) {
      _next.setEnabled(next);
    }
    if (finish != null) {
      _finish.setEnabled(finish);
    }
  }
}
