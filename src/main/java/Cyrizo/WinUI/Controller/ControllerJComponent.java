package Cyrizo.WinUI.Controller;

import Cyrizo.Core.Controller.Controller;
import Cyrizo.Core.Controller.IController;
import Cyrizo.Core.Controller.IControllerListener;
import Cyrizo.Core.Controller.PlayState;
import Cyrizo.Core.Controller.ReplayState;
import Cyrizo.Core.Model.Engine.ICalculationEngine;
import Cyrizo.Core.Model.Engine.ICalculationEngineIterationChangedListener;
import Cyrizo.Core.Model.Engine.Value;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Controller.ControllerConfiguration.ControllerJRibbonTask;
import Cyrizo.WinUI.InternalFrames.IRibbonTaskConnected;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Resource.Controller.ControllerResource;
import Cyrizo.WinUI.Utils.UI.IIntelliJComponent;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ControllerJComponent implements
		IControllerListener,
		IIntelliJComponent,
		IRibbonTaskConnected,
		ICalculationEngineIterationChangedListener {

	private JButton _playButton;
	private JButton _resetButton;
	private JButton _stepBackButton;
	private JButton _stepForwardButton;
	private JButton _replayButton;
	private JSlider _slider;
	private JLabel _endValueLabel;
	private JLabel _startValueLabel;
	private JLabel _currentValueLabel;
	private JPanel _topPanel;
	private JLabel _independentVariableName;
	private JLabel _minLabel;
	private JLabel _maxLabel;
	private Timer _timer;
	public static final double START_VALUE = 0.0;
	public static final double END_VALUE = 50.0;
	public final int TIMER_STEP_MILISECONDS = 1;
	public final int NUMBER_OF_SLIDER_TICKS = 500;
	private IController _controller;
	private int _updateCount = 0;
	private IExtendedRibbonTask _controllerTask;
	private final static ImageIcon PLAY_ICON = new ImageIcon(ControllerResource.getInstance().getPlayImage());
	private final static ImageIcon PAUSE_ICON = new ImageIcon(ControllerResource.getInstance().getPauseImage());
	private final static ImageIcon REPLAY_ICON = new ImageIcon(ControllerResource.getInstance().getReplayImage());
	private final static ImageIcon PAUSE_REPLAY_ICON = new ImageIcon(ControllerResource.getInstance().getPauseReplayImage());
	private IModel _model;
	static ResourceBundle ControllerBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/controller");

	public ControllerJComponent() 
	{
		$$$setupUI$$$();
		_minLabel.setText(ControllerBundle.getString("Min_Label"));
		_maxLabel.setText(ControllerBundle.getString("Max_Label"));
	}

	public void initialize(IModel model)
	{
		_model = model;
		_controller = _model.getController();
		_controller.setMaxIndependentValue(END_VALUE);
		// sets the listeners
		_controller.addListener(this);
		ICalculationEngine calculationEngine = _controller.getCalculationEngine();
		calculationEngine.addIterationChangedListener(this);

		updateToolTips();

		// update UI state
		updateUI();
		updateButtonUI();

		setupUIListeners();
		updateCurrentIterationUI();
		_controllerTask = createRibbonTask();
		
		// setting the default start icons.
		setPlayIcon();
		setReplayIcon();

		_currentValueLabel.addComponentListener(new ComponentListener() {
			public void componentResized(ComponentEvent e) {
				_currentValueLabel.setMinimumSize(_currentValueLabel.getSize());
			}
			public void componentMoved(ComponentEvent e) {}
			public void componentShown(ComponentEvent e) {}
			public void componentHidden(ComponentEvent e) {}
		});
	}

	private void updateToolTips() {

		if(_playButton.getIcon() == PLAY_ICON) 
			_playButton.setToolTipText("Play");
		else if(_playButton.getIcon() == PAUSE_ICON) 
			_playButton.setToolTipText("Pause");

		_stepBackButton.setToolTipText("One step back");
		_stepForwardButton.setToolTipText("One step forward");
		_resetButton.setToolTipText("Reset");

		if(_replayButton.getIcon() == REPLAY_ICON) 
			_replayButton.setToolTipText("Replay");
		else  if(_replayButton.getIcon() == PAUSE_REPLAY_ICON) 
			_replayButton.setToolTipText("Pause Replay");
	}

	private void updateButtonUI() 
	{
		if(_controller.getCurrentState() == Controller.RESET_STATE) 
		{
			// enable only the play button
			_stepBackButton.setEnabled(false);
			_stepForwardButton.setEnabled(false);
			_resetButton.setEnabled(false);
			_replayButton.setEnabled(false);
			_playButton.setEnabled(true);
		} 
		else if(_controller.getCurrentState() == Controller.REPLAY_STATE) 
		{
			final ReplayState replayState = (ReplayState) _controller.getCurrentState();
			
			if (replayState.getState() == ReplayState.State.REPLAYING)
			{
				_playButton.setEnabled(false);
				_stepBackButton.setEnabled(false);
				_stepForwardButton.setEnabled(false);
				_resetButton.setEnabled(true);
			} 
			else if (replayState.getState() == ReplayState.State.PAUSED)
			{
				_playButton.setEnabled(true);
				_stepBackButton.setEnabled(true);
				_stepForwardButton.setEnabled(true);
				_resetButton.setEnabled(true);
			}
		}
		else if(_controller.getCurrentState() == Controller.PLAY_STATE) 
		{
			final PlayState playState = (PlayState)_controller.getCurrentState();

			if(playState.getState() == PlayState.State.PLAYING) 
			{
				_stepBackButton.setEnabled(false);
				_stepForwardButton.setEnabled(false);
				_resetButton.setEnabled(false);
				_replayButton.setEnabled(false);
			} 
			else if(playState.getState() == PlayState.State.PAUSED) 
			{
				_playButton.setEnabled(true);
				_stepBackButton.setEnabled(true);
				_stepForwardButton.setEnabled(true);
				_resetButton.setEnabled(true);
				_replayButton.setEnabled(true);
			} 
			else if (playState.getState() == PlayState.State.END_REACHED)
			{
				_playButton.setEnabled(false);
				_stepBackButton.setEnabled(true);
				_stepForwardButton.setEnabled(true);
				_resetButton.setEnabled(true);
				_replayButton.setEnabled(true);
			}
		}
	}

	// Keeps slider changes made by the UI itself from being sent back to the controller
	private void BeginUpdate() {
		_updateCount++;
	}

	private void EndUpdate() {
		 _updateCount--;
	}

	private boolean IsUpdating() {
		return _updateCount != 0;
	}

	private void updateUI() 
	{
		_startValueLabel.setText(Value.format(_controller.getMinIndependentValue(), _model.getDecimalPlaces(), _model.getExponentialThreshold()));
		_endValueLabel.setText(Value.format(_controller.getMaxIndependentValue(), _model.getDecimalPlaces(), _model.getExponentialThreshold()));
		_slider.setMinimum(Math.round((float)START_VALUE));
		_slider.setMaximum(Math.round(_controller.getMaxIteration()));
		_slider.setValue(_controller.getIteration());

	}

	private void updateCurrentIterationUI() 
	{
		BeginUpdate();

		_independentVariableName.setText(_controller.getIndependentName());
		_currentValueLabel.setText(" = " + Value.format(_controller.getIndependentValue(), _model.getDecimalPlaces(), _model.getExponentialThreshold()));
		_slider.setValue(_controller.getIteration());

		EndUpdate();

	}

	private void setupUIListeners() 
	{
		_timer = new Timer(TIMER_STEP_MILISECONDS, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onTimerTick();
			}
		});
		_playButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (_playButton.getIcon() == PLAY_ICON)
				{
					onPlayButtonPressed();
				} else if (_playButton.getIcon() == PAUSE_ICON)
				{
					onPauseButtonPressed();
				}
			}
		});
		_resetButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onResetButtonPressed();
			}
		});
		_replayButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				if (_replayButton.getIcon() == REPLAY_ICON)
				{
					onReplayButtonClicked();
				} else if (_replayButton.getIcon() == PAUSE_REPLAY_ICON)
				{
					onPauseReplayButtonClicked();
				}
			}
		});
		_stepBackButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onStepBackButtonPressed();
			}
		});
		_stepForwardButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onStepForwardButtonPressed();
			}
		});
		_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				onSliderChanged(e);
			}
		});
	}

	private void onTimerTick() 
	{
		_controller.doOneOperation();
	}
	
	private void onReplayButtonClicked() 
	{
		_controller.replay();
		_timer.start();
		setPauseReplayIcon();
		updateButtonUI();
	}
	
	private void onPauseReplayButtonClicked() 
	{
		_controller.pause();
		_timer.stop();
		setReplayIcon();
		updateButtonUI();
	}

	private void setReplayIcon()
	{
		_replayButton.setIcon(REPLAY_ICON);
		updateToolTips();
	}

	private void onResetButtonPressed() 
	{
		_controller.reset();
		_timer.stop();
		setPlayIcon();
		updateButtonUI();
	}

	private void onPlayButtonPressed() 
	{
		_controller.play();
		_timer.start();
		setPauseIcon();
		updateButtonUI();
	}

	private void onPauseButtonPressed() 
	{
		_controller.pause();
		_timer.stop();
		setPlayIcon();
		updateButtonUI();
	}

	private void onStepBackButtonPressed() 
	{
		_controller.stepBack();
	}
	private void onStepForwardButtonPressed() 
	{
		_controller.stepForward();
	}

	private void onSliderChanged(ChangeEvent changeEvent) 
	{
		if (!IsUpdating())
			_controller.setIteration(_slider.getValue());
		_slider.setValue(_controller.getIteration());
	}
	
	private void setPlayIcon()
	{
		_playButton.setIcon(PLAY_ICON);
		updateToolTips();
	}

	private void setPauseIcon()
	{
		_playButton.setIcon(PAUSE_ICON);
		updateToolTips();
	}

	private void setPauseReplayIcon()
	{
		_replayButton.setIcon(PAUSE_REPLAY_ICON);
		updateToolTips();
	}

	public JPanel getRootPanel()
	{
		return _topPanel;
	}

	public void controllerReset()
	{
		setPlayIcon();
		setReplayIcon();
		updateButtonUI();
	}

	public void controllerEndReached()
	{
		_timer.stop();
		setPlayIcon();
		updateButtonUI();
	}

	public void controllerMinIndependentValueChanged()
	{
		updateUI();
	}

	public void controllerMaxIndependentValueChanged()
	{
		updateUI();
	}

	public void controllerStepChanged()
	{
		updateUI();
	}

	public void controllerPlayed() {}

	public void controllerOneStepPlayed() {}

	public void controllerPaused()
	{
		_timer.stop();
		setPlayIcon();
		updateButtonUI();
	}

	public void controllerReplayed() {}
		
	public void controllerHalted() {}
	
	public JPanel getJComponent() 
	{
		return _topPanel;
	}
	
	public IExtendedRibbonTask getRibbonTask() 
	{
		return _controllerTask;
	}

	public String getRibbonTaskTitle() 
	{
		return _controllerTask.getTitle();
	}

	private IExtendedRibbonTask createRibbonTask()
	{
		return new ControllerJRibbonTask(_model);
	}

	public void calculationEngineIterationChanged() {
		updateCurrentIterationUI();
	}

	/**
	 * Method generated by IntelliJ IDEA GUI Designer
	 * >>> IMPORTANT!! <<<
	 * DO NOT edit this method OR call it in your code!
	 *
	 * @noinspection ALL
	 */
	private void $$$setupUI$$$() {
		_topPanel = new JPanel();
		_topPanel.setLayout(new BorderLayout(0, 0));
		_topPanel.setBackground(new Color(-2698043));
		_topPanel.setOpaque(false);
		final JPanel panel1 = new JPanel();
		panel1.setLayout(new GridLayoutManager(1, 5, new Insets(0, 0, 0, 0), 4, -1));
		panel1.setBackground(new Color(-2698043));
		panel1.setOpaque(false);
		_topPanel.add(panel1, BorderLayout.EAST);
		final JPanel panel2 = new JPanel();
		panel2.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1));
		panel2.setBackground(new Color(-2698043));
		panel2.setOpaque(false);
		panel1.add(panel2, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
		_maxLabel = new JLabel();
		$$$loadLabelText$$$(_maxLabel, ResourceBundle.getBundle("Cyrizo/WinUI/controller").getString("Max_Label"));
		panel2.add(_maxLabel, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
		_endValueLabel = new JLabel();
		_endValueLabel.setFont(new Font(_endValueLabel.getFont().getName(), _endValueLabel.getFont().getStyle(), _endValueLabel.getFont().getSize()));
		_endValueLabel.setHorizontalAlignment(0);
		_endValueLabel.setHorizontalTextPosition(0);
		_endValueLabel.setText("ENDVALUE");
		panel2.add(_endValueLabel, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
		final JPanel panel3 = new JPanel();
		panel3.setLayout(new GridLayoutManager(1, 3, new Insets(0, 0, 0, 0), -1, -1));
		panel3.setBackground(new Color(-2698043));
		panel3.setOpaque(false);
		panel1.add(panel3, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
		_startValueLabel = new JLabel();
		_startValueLabel.setFont(new Font(_startValueLabel.getFont().getName(), _startValueLabel.getFont().getStyle(), _startValueLabel.getFont().getSize()));
		_startValueLabel.setText("STARTVALUE");
		_startValueLabel.setVerticalAlignment(0);
		_startValueLabel.setVerticalTextPosition(0);
		panel3.add(_startValueLabel, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
		_minLabel = new JLabel();
		$$$loadLabelText$$$(_minLabel, ResourceBundle.getBundle("Cyrizo/WinUI/controller").getString("Min_Label"));
		panel3.add(_minLabel, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
		final Spacer spacer1 = new Spacer();
		panel3.add(spacer1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, new Dimension(4, -1), new Dimension(4, -1), new Dimension(4, -1), 0, false));
		final JPanel panel4 = new JPanel();
		panel4.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1));
		panel4.setBackground(new Color(-2698043));
		panel4.setOpaque(false);
		panel1.add(panel4, new GridConstraints(0, 4, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
		_resetButton = new JButton();
		_resetButton.setIcon(new ImageIcon(getClass().getResource("/Cyrizo/WinUI/Resource/Controller/reset.png")));
		_resetButton.setText("");
		panel4.add(_resetButton, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, new Dimension(22, 22), new Dimension(22, 22), new Dimension(22, 22), 0, false));
		final JPanel panel5 = new JPanel();
		panel5.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), 0, -1));
		panel5.setBackground(new Color(-2698043));
		panel5.setOpaque(false);
		panel1.add(panel5, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
		_replayButton = new JButton();
		_replayButton.setIcon(new ImageIcon(getClass().getResource("/Cyrizo/WinUI/Resource/Controller/replay.gif")));
		_replayButton.setText("");
		panel5.add(_replayButton, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, 3, 0, new Dimension(22, 22), new Dimension(22, 22), new Dimension(22, 22), 0, false));
		final JPanel panel6 = new JPanel();
		panel6.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1));
		panel6.setBackground(new Color(-2698043));
		panel6.setOpaque(false);
		panel1.add(panel6, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
		_currentValueLabel = new JLabel();
		_currentValueLabel.setFont(new Font(_currentValueLabel.getFont().getName(), _currentValueLabel.getFont().getStyle(), _currentValueLabel.getFont().getSize()));
		_currentValueLabel.setHorizontalAlignment(10);
		_currentValueLabel.setHorizontalTextPosition(0);
		_currentValueLabel.setText("= TIME");
		_currentValueLabel.setVerticalAlignment(0);
		_currentValueLabel.setVerticalTextPosition(0);
		panel6.add(_currentValueLabel, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
		_independentVariableName = new JLabel();
		_independentVariableName.setFont(new Font(_independentVariableName.getFont().getName(), _independentVariableName.getFont().getStyle(), _independentVariableName.getFont().getSize()));
		_independentVariableName.setText("t");
		panel6.add(_independentVariableName, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
		final JPanel panel7 = new JPanel();
		panel7.setLayout(new GridLayoutManager(1, 4, new Insets(0, 0, 0, 0), 1, -1));
		panel7.setOpaque(false);
		_topPanel.add(panel7, BorderLayout.WEST);
		_stepBackButton = new JButton();
		_stepBackButton.setIcon(new ImageIcon(getClass().getResource("/Cyrizo/WinUI/Resource/Controller/Previous.gif")));
		_stepBackButton.setText("");
		panel7.add(_stepBackButton, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, new Dimension(22, 22), new Dimension(22, 22), null, 0, false));
		_stepForwardButton = new JButton();
		_stepForwardButton.setIcon(new ImageIcon(getClass().getResource("/Cyrizo/WinUI/Resource/Controller/Next.gif")));
		_stepForwardButton.setText("");
		panel7.add(_stepForwardButton, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, new Dimension(22, 22), new Dimension(22, 22), null, 0, false));
		final Spacer spacer2 = new Spacer();
		panel7.add(spacer2, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, new Dimension(3, -1), new Dimension(3, -1), new Dimension(3, -1), 0, false));
		_playButton = new JButton();
		_playButton.setHorizontalAlignment(0);
		_playButton.setIcon(new ImageIcon(getClass().getResource("/Cyrizo/WinUI/Resource/Controller/play32.png")));
		_playButton.setText("");
		_playButton.setVerticalAlignment(0);
		panel7.add(_playButton, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, new Dimension(38, 38), new Dimension(22, 22), null, 0, false));
		final JPanel panel8 = new JPanel();
		panel8.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1));
		panel8.setOpaque(false);
		_topPanel.add(panel8, BorderLayout.CENTER);
		_slider = new JSlider();
		_slider.setBackground(new Color(-2698043));
		_slider.setMaximumSize(new Dimension(32767, 32767));
		_slider.setOpaque(false);
		_slider.setPaintLabels(false);
		panel8.add(_slider, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
	}

	/**
	 * @noinspection ALL
	 */
	private void $$$loadLabelText$$$(JLabel l, String text) {
		StringBuffer result = new StringBuffer();
		boolean haveMnemonic = false;
		char mnemonic = '\0';
		int mnemonicIndex = -1;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '&') {
				i++;
				if (i == text.length()) break;
				if (!haveMnemonic && text.charAt(i) != '&') {
					haveMnemonic = true;
					mnemonic = text.charAt(i);
					mnemonicIndex = result.length();
				}
			}
			result.append(text.charAt(i));
		}
		l.setText(result.toString());
		if (haveMnemonic) {
			l.setDisplayedMnemonic(mnemonic);
			l.setDisplayedMnemonicIndex(mnemonicIndex);
		}
	}

	/**
	 * @noinspection ALL
	 */
	public JComponent $$$getRootComponent$$$() {
		return _topPanel;
	}
}
